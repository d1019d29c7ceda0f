/*
 * Sends a tracking event through OmegaSDK and adds order attributes from the shared pay params
 * when they are set.
 */
package com.kf.universal.base.omega;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {
    /**
     * @param event 事件名称
     */
    public static void track(String event) {
        // Passes null, so without pay params the event is sent with no properties map.
        track(event, null);
    }

    /**
     * @param event   事件名称
     * @param tracker 属性
     */
    public static void track(String event, Map<String, Object> tracker) {
        UniversalPayParams params = PayParamsHolder.INSTANCE.getPayParams();
        if (params != null) {
            if (tracker == null) {
                tracker = new HashMap<>();
            }
            // These puts go into the caller's own map, so a map passed in is changed and any of
            // these keys it held are overwritten.
            tracker.put(CashierOmega.Attr.businessId, params.bid);
            tracker.put(CashierOmega.Attr.orderId, params.oid);
            tracker.put(CashierOmega.Attr.orderStatus, params.orderStatus);
            tracker.put(CashierOmega.Attr.carLevel, params.carLevel);
            tracker.put(CashierOmega.Attr.source, params.isPrepay ? 1 : params.source);
        }
        OmegaSDK.trackEvent(event, tracker);
    }


}
