/*
 * Groups the callback types that hand back order-serving network results. Each offers overloaded
 * onResult methods, so one implementer handles a typed result and an alternative form: a base
 * response, error text or a Bundle.
 */
package com.peltelin.driver.order_serving;

import android.os.Bundle;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderFinishResponse;
import com.peltelin.driver.order_serving.serving.model.OrderDetailResponse;

import java.io.Serializable;

public interface IOrderServingCallbacks {

    /**
     * Serializable, so an implementation can travel as an Intent or Bundle extra.
     */
    interface ITripEndCallback extends Serializable {
        void onResult(BaseNetResponse response);

        void onResult(NOrderFinishResponse respose);
    }

    interface DetailCallback {
        void onResult(OrderDetailResponse detailResp);

        void onResult(String errorInfo);
    }

    interface ResultCallback {
        void onResult(BaseNetResponse baseNetResponse);
        void onResult(Bundle bundle);
    }
}
