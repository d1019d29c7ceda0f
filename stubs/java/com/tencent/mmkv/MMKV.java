/* Stand-in for MMKV (Tencent's native mmap key-value store; its native library can't load here): keeps each MMKV id's values in the app's SharedPreferences file of that id. */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {

    public static final int MULTI_PROCESS_MODE = 2;

    private static Context sContext;

    public static String initialize(Context context) {
        sContext = context.getApplicationContext();
        return new File(sContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static SharedPreferences mmkvWithID(String mmapID, int mode) {
        return sContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
    }
}
