/*
 * Converts a paid push message into a local payment broadcast.
 */
package com.didi.sdk.business.api;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;

import com.didi.sdk.business.api.serving.model.ServingKeys;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;

/**
 * Turns a "paid" push into the in-app payment broadcast the order pages listen to.
 */
public class PayPushService {

    private static final PayPushService INSTANCE = new PayPushService();

    public static PayPushService getInstance() {
        return INSTANCE;
    }

    public void handlePayMessage(DriverMsgPayReq msg) {
        // The broadcast carries the order id from the push and a pay status of 1 for every message
        // handled here.
        Intent intent = new Intent(ServingKeys.Keys.ActionKeys.ACTION_GET_PAYMENT);
        intent.putExtra(ServingKeys.Keys.ParamKeys.PARAMS_OID, msg.oid);
        intent.putExtra(ServingKeys.Keys.ParamKeys.PARAMS_PAY_STATUS, 1);
        // A local broadcast reaches only receivers registered in this app's process; the app
        // context is used, so no Activity is needed.
        LocalBroadcastManager.getInstance(ContextProviderService.INSTANCE.getAppContext()).sendBroadcast(intent);
    }
}
