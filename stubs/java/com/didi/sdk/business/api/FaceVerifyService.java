/* Stand-in for the face verification SDK: there is no camera or verification server here, so every verification ends unverified. */
package com.didi.sdk.business.api;

public class FaceVerifyService {

    public static final int RESULT_NOT_VERIFIED = -1;

    private static final FaceVerifyService INSTANCE = new FaceVerifyService();

    public static FaceVerifyService getInstance() {
        return INSTANCE;
    }

    public void startVerify(FaceVerifyServiceProvider.FaceParams params, FaceVerifyServiceProvider.Callback callback) {
        if (callback != null) {
            callback.handleCallback(RESULT_NOT_VERIFIED);
        }
    }

    public void startVerify(FaceVerifyServiceProvider.FaceVerifyRequest request, FaceVerifyServiceProvider.Callback callback) {
        if (callback != null) {
            callback.handleCallback(RESULT_NOT_VERIFIED);
        }
    }
}
