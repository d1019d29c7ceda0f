/*
 * Sends sign-flow analytics events through OmegaSDK. trackEvent adds passenger and city ids from
 * the shared track parameters before sending. trackError chooses a bind-error event by channel and
 * sends only the error message.
 */
package com.didi.payment.sign.track;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.sign.sdk.open.constant.SignChannels;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SignTracker {

    public static void trackEvent(Context context, String eventId) {
        // A fresh map is created so the base ids have somewhere to go.
        trackEvent(context, eventId, new HashMap<String, Object>());
    }

    public static void trackEvent(Context context, String eventId, Map<String, Object> params) {
        // The caller's map is modified in place, so it must be mutable; the ids are read from the
        // uid and city_id entries of the track parameters.
        Map baseParamMap = PayBaseParamUtil.getTrackParams(context);
        params.put(SignTrackConstants.CommonKeys.passengerId, baseParamMap.get("uid"));
        params.put(SignTrackConstants.CommonKeys.cityId, baseParamMap.get("city_id"));

        OmegaSDK.trackEvent(eventId, params);
    }

    public static void trackError(int channelId, String errorMsg) {
        String event = null;
        switch (channelId) {
            case SignChannels.wechatChannel:
                event = SignTrackConstants.EventIds.wechatBindError;
                break;
            case SignChannels.alipayChannel:
                event = SignTrackConstants.EventIds.alipayBindError;
                break;
            case SignChannels.qqChannel:
                event = SignTrackConstants.EventIds.wechatBindError;
                break;
            default:
                break;
        }
        // A channel outside the switch leaves event null, so nothing is sent.
        if (!TextUtils.isEmpty(event)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", errorMsg);
            OmegaSDK.trackEvent(event, "", params);
        }

    }
}
