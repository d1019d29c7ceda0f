/*
 * Runs face verification by looking up the FaceVerifyServiceProvider through the SPI ServiceLoader
 * on each call and passing the request and callback on to it. The two startVerify overloads match
 * the provider's two: builder parameters with a FaceResult callback, or a request with an int
 * result callback.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * 人脸核验服务：交给 SPI 注册的 FaceVerifyServiceProvider 执行
 */
public class FaceVerifyService {

    private static final FaceVerifyService INSTANCE = new FaceVerifyService();

    public static FaceVerifyService getInstance() {
        return INSTANCE;
    }

    public FaceVerifyServiceProvider getProvider() {
        return ServiceLoader.load(FaceVerifyServiceProvider.class).get();
    }

    public void startVerify(FaceVerifyServiceProvider.FaceParams params, FaceVerifyServiceProvider.ResultCallback callback) {
        getProvider().startVerify(params, callback);
    }

    public void startVerify(FaceVerifyServiceProvider.FaceVerifyRequest request, FaceVerifyServiceProvider.Callback callback) {
        getProvider().startVerify(request, callback);
    }
}
