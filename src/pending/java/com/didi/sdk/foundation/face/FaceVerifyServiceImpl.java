package com.didi.sdk.foundation.face;

import android.os.Bundle;

import com.didi.sdk.business.api.hundredfiftysevendprrs;
import com.didi.sdk.business.api.hundredfiftysevenknummiz;
import com.didi.sdk.business.api.hundredfiftysevenmvfmeirf;
import com.didi.sdk.business.api.hundredfiftysevennoujk;

@com.didichuxing.foundation.spi.annotation.ServiceProvider(value = hundredfiftysevenknummiz.class)
public class FaceVerifyServiceImpl implements hundredfiftysevenknummiz {

    private static final String TAG = "FaceVerifyServiceImpl -> ";

    private hundredfiftysevennoujk config;

    @Override
    public void hundredfiftyseventvcoeg(hundredfiftysevennoujk config) {
        this.config = config;
        com.didi.sdk.foundation.face.hundredfiftysevenvhfhu_2.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg(config.hundredfiftyseventvcoeg());
    }

    @Override
    public hundredfiftysevennoujk hundredfiftysevenvhfhu() {
        return config;
    }

    @Override
    public void hundredfiftyseventvcoeg(hundredfiftysevenngomqtzdo params, hundredfiftysevenfxhtoizn callback) {
        doVerify(params, callback);
    }

    @Override
    public void hundredfiftyseventvcoeg(hundredfiftyseventvcoeg_2 params, hundredfiftysevenvhfhu_2 callback) {
        doVerify(params, callback);
    }

    @Override
    public boolean hundredfiftyseventvcoeg(hundredfiftysevenngomqtzdo params) {
        return com.didi.sdk.foundation.face.hundredfiftysevenvhfhu_2.hundredfiftysevenvhfhu.hundredfiftysevenvhfhu(params);
    }

    private void doVerify(hundredfiftysevenngomqtzdo params, hundredfiftysevenfxhtoizn callback) {
        com.didi.sdk.foundation.face.hundredfiftysevenvhfhu_2.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg(params, callback == null ? null : new CallbackWrapper(callback));
    }

    private void doVerify(hundredfiftyseventvcoeg_2 params, hundredfiftysevenvhfhu_2 callback) {
        com.didi.sdk.foundation.face.hundredfiftysevenvhfhu_2.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg(params, callback == null ? null : new IntCallbackWrapper(callback));
    }

    private static class IntCallbackWrapper implements hundredfiftysevenvhfhu_2 {

        private hundredfiftysevenvhfhu_2 callback;

        public IntCallbackWrapper(hundredfiftysevenvhfhu_2 callback) {
            this.callback = callback;
        }

        @Override
        public void hundredfiftyseventvcoeg(int result) {
            callback.hundredfiftyseventvcoeg(result);
        }
    }

    private static class CallbackWrapper implements hundredfiftysevenfxhtoizn {

        private hundredfiftysevenfxhtoizn callback;

        public CallbackWrapper(hundredfiftysevenfxhtoizn callback) {
            this.callback = callback;
        }

        @Override
        public void handleCallback(hundredfiftysevenspsmroz result) {
            callback.handleCallback(result);
            if (com.didi.sdk.foundation.face.hundredfiftysevenvhfhu_2.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg(result)) {
                hundredfiftysevendprrs.hundredfiftyseventvcoeg().hundredfiftysevenkokcbw(TAG, "logout. (ticket expired！)");
                Bundle bundle = new Bundle();
                bundle.putInt("logout_scene", 4);
                hundredfiftysevenmvfmeirf.hundredfiftyseventvcoeg().hundredfiftyseventvcoeg(bundle);
            }
        }
    }
}
