/*
 * Face-verification service, registered for lookup under FaceVerifyServiceProvider. init stores
 * the config and initializes FaceVerifier with the config's context, so init must run before
 * verification, and getConfig returns null until then. Both startVerify overloads go through a
 * private doVerify, which hands the request to FaceVerifier.startVerify. Each non-null callback is
 * first wrapped. The result-object wrapper forwards the result and then, if FaceVerifier reports
 * an expired ticket, logs the user out through the login service. The int-result wrapper only
 * forwards.
 */
package com.didi.sdk.foundation.face;

import android.os.Bundle;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.FaceVerifyServiceProvider;
import com.didi.sdk.business.api.LoginServiceProvider;
import com.didi.sdk.business.api.FaceVerifyServiceInitConfig;

/**
 * The annotation lists this class as the provider returned when the service lookup asks for
 * FaceVerifyServiceProvider.
 */
@com.didichuxing.foundation.spi.annotation.ServiceProvider(value = FaceVerifyServiceProvider.class)
public class FaceVerifyServiceImpl implements FaceVerifyServiceProvider {

    private static final String TAG = "FaceVerifyServiceImpl -> ";

    private FaceVerifyServiceInitConfig config;

    @Override
    public void init(FaceVerifyServiceInitConfig config) {
        // The field is set before the context is read, so a null config is stored and then throws
        // a NullPointerException on the next line.
        this.config = config;
        com.didi.sdk.foundation.face.hundredfiftysevenvhfhu_2.FaceVerifier.init(config.getContext());
    }

    @Override
    public FaceVerifyServiceInitConfig getConfig() {
        return config;
    }

    @Override
    public void startVerify(FaceParams params, ResultCallback callback) {
        doVerify(params, callback);
    }

    @Override
    public void startVerify(FaceVerifyRequest params, Callback callback) {
        doVerify(params, callback);
    }

    @Override
    public boolean canVerify(FaceParams params) {
        return com.didi.sdk.foundation.face.hundredfiftysevenvhfhu_2.FaceVerifier.canVerify(params);
    }

    private void doVerify(FaceParams params, ResultCallback callback) {
        // A null callback is passed through as null rather than wrapped, so no expired-ticket
        // check happens for callers without a callback.
        com.didi.sdk.foundation.face.hundredfiftysevenvhfhu_2.FaceVerifier.startVerify(params, callback == null ? null : new CallbackWrapper(callback));
    }

    private void doVerify(FaceVerifyRequest params, Callback callback) {
        // The int-result wrapper adds no logout handling, unlike the result-object one.
        com.didi.sdk.foundation.face.hundredfiftysevenvhfhu_2.FaceVerifier.startVerify(params, callback == null ? null : new IntCallbackWrapper(callback));
    }

    private static class IntCallbackWrapper implements Callback {

        private Callback callback;

        public IntCallbackWrapper(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void handleCallback(int result) {
            callback.handleCallback(result);
        }
    }

    private static class CallbackWrapper implements ResultCallback {

        private ResultCallback callback;

        public CallbackWrapper(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void handleCallback(FaceResult result) {
            callback.handleCallback(result);
            // The expiry check runs after the caller's callback, so the caller sees the result
            // before the session is ended.
            if (com.didi.sdk.foundation.face.hundredfiftysevenvhfhu_2.FaceVerifier.isTicketExpired(result)) {
                LogService.getInstance().info(TAG, "logout. (ticket expired！)");
                Bundle bundle = new Bundle();
                bundle.putInt("logout_scene", 4);
                LoginServiceProvider.getInstance().logout(bundle);
            }
        }
    }
}
