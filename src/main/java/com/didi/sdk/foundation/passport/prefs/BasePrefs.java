/*
 * Wraps one private SharedPreferences file per subclass, offering typed reads with caller-supplied
 * defaults and a clear that empties the whole file. The subclass picks the file name through
 * getPrefsName, and one editor is created in the constructor and reused for every clear.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.StringUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 公用的Prefs对象，子类为具体需求的Prefs对象（包括DriverInfoStore， ImConfig等）
 */
public abstract class BasePrefs {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public BasePrefs(Context context) {
        String prefName = getPrefsName();
        // An empty name falls back to the runtime subclass's simple name, so two subclasses with
        // different class names get separate files.
        prefs = context.getSharedPreferences(StringUtil.isEmpty((CharSequence) prefName) ? this.getClass()
                .getSimpleName() : prefName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean hasKey(String key) {
        boolean has = prefs.contains(key);
        if (has) {
            return true;
        }

        return false;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * apply() writes to disk asynchronously, and every key in the file is removed, not only keys a
     * subclass defines.
     */
    public void clear() {
        editor.clear();
        editor.apply();
    }

    /**
     * Runs inside the BasePrefs constructor before subclass fields are initialized, so an
     * implementation must not rely on instance state.
     */
    protected abstract String getPrefsName();
}
