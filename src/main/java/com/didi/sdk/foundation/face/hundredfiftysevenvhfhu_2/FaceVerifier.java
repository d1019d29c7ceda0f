package com.didi.sdk.foundation.face.hundredfiftysevenvhfhu_2;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.FaceVerifyServiceProvider;
import com.didi.sdk.foundation.face.ResultCallback;
import com.didichuxing.diface.DiFace;
import com.didichuxing.diface.core.DiFaceResult;

/**
 * 人脸核验：初始化人脸 SDK，发起核验，结果经 ResultCallback 解析上报后交给回调
 */
public final class FaceVerifier {

    private FaceVerifier() {
    }

    /** Initialises the face SDK. */
    public static void init(Context context) {
        DiFace.initialize(context);
    }

    /** Whether a verification can start: it needs its business code. */
    public static boolean canVerify(FaceVerifyServiceProvider.FaceParams params) {
        return params != null && !TextUtils.isEmpty(params.getBizCode());
    }

    public static void startVerify(FaceVerifyServiceProvider.FaceParams params,
                                               FaceVerifyServiceProvider.ResultCallback callback) {
        DiFace.startFaceRecognition(params.getBizCode(), params.getSessionId(), new ResultCallback(params, callback));
    }

    /** Verifies for a request; the callback gets the result code (0 = verified). */
    public static void startVerify(FaceVerifyServiceProvider.FaceVerifyRequest request,
                                               FaceVerifyServiceProvider.Callback callback) {
        FaceVerifyServiceProvider.FaceParams params = new FaceVerifyServiceProvider.FaceParams.Builder()
                .setBizCode(request.bizCode).build();
        DiFace.startFaceRecognition(request.bizCode, null, new ResultCallback(params,
                callback == null ? null : result -> callback.handleCallback(result.code)));
    }

    /** Whether the result says the verification ticket (the login) has expired. */
    public static boolean isTicketExpired(FaceVerifyServiceProvider.FaceResult result) {
        return result != null && result.code == DiFaceResult.CODE_TICKET_EXPIRED;
    }
}
