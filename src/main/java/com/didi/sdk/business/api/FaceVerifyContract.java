/*
 * Declares the verification parameter, which carries a business code, and the callback that
 * receives the FaceResult.
 */
package com.didi.sdk.business.api;

/**
 * 人脸核验的约定：核验参数与结果回调（{@link FaceVerifyServiceProvider} 的参数与回调即是）
 */
public interface FaceVerifyContract {

    /** 核验参数 */
    interface Param {
        String getBizCode();
    }

    /** 核验结果回调 */
    interface Callback {
        void handleCallback(FaceVerifyServiceProvider.FaceResult result);
    }
}
