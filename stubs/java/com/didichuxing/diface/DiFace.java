/* Stand-in for the DiFace face recognition SDK: there is no camera or recognition server here, so every recognition
   ends at once with CODE_UNAVAILABLE for its session. */
package com.didichuxing.diface;

import android.content.Context;

import com.didichuxing.diface.core.DiFaceResult;
import com.didichuxing.diface.hundredfiftysevenvhfhu_2.DiFaceCallback;

public class DiFace {

    public static void initialize(Context context) {
    }

    public static void startFaceRecognition(String bizCode, String sessionId, DiFaceCallback callback) {
        if (callback != null) {
            callback.onResult(new DiFaceResult(DiFaceResult.CODE_UNAVAILABLE, "face recognition is not available", sessionId));
        }
    }
}
