/* Stand-in for the OneSdk capture/OCR SDK (camera pages and the OCR engine): neither runs here, so a started
   flow ends at once with CAMERA_UNAVAILABLE. */
package com.didi.security.onesdk;

import android.content.Context;

import com.didi.safety.onesdk.CollectCallback;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.ResultCode;
import com.didi.safety.onesdk.callback.GlobalListener;

public final class OneSdkManager {
    private OneSdkManager() {
    }

    public static void init(Context context) {
    }

    public static void setListener(GlobalListener globalListener) {
    }

    public static void start(OneSdkParam param, CollectCallback callback) {
        callback.onCollectResult(new CollectResult(ResultCode.CAMERA_UNAVAILABLE.value,
                ResultCode.CAMERA_UNAVAILABLE.desc, null));
    }
}
