/*
 * Builds request bodies for the sign endpoints and sends them through an RPC proxy created once
 * per instance. Each call starts from the base parameters for the context and adds its own keys
 * named by the constants below. It then hands the map to the matching SignApiService method along
 * with the caller's callback. Optional values are added only when present, and the QQ wallet
 * channel always gets an extra sign_scene of 1.
 */
package com.didi.payment.sign.sdk.server;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.base.utils.PayServerHostUtil;
import com.didi.payment.sign.sdk.open.constant.SignChannels;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.HashMap;

public class SignServerImpl implements SignServer {

    public static final String bindType = "bind_type";
    public static final String signChannelAppid = "sign_channel_appid";
    public static final String callbackParams = "callback_params";

    public static final String actionType = "action_type";

    public static final String pollingTimes = "polling_times";

    public static final String signScene = "sign_scene";

    public static final String signSceneKey = "sign_scene";

    public static final String channelId = "channel_id";

    public static final String returnUrl = "return_url";

    private SignApiService signApi;
    private Context context;

    public SignServerImpl(Context context) {
        this.context = context;
        // The host comes from the shared payment host utility; a null or empty result falls back
        // to a fixed default, so the proxy always has a root.
        String serverRoot = PayServerHostUtil.getServerHost(context);
        if (TextUtils.isEmpty(serverRoot)) {
            serverRoot = "https://pay.wallet.example";
        }

        signApi = new RpcServiceFactory(context).newRpcService(SignApiService.class, serverRoot);
    }

    private HashMap<String,Object> createParams() {

        // Every request body begins with the common payment parameters for this context.
        return PayBaseParamUtil.getBaseParams(context);
    }

    @Override
    public void sign(int signChannelId, int signType, String appid, String returnUrl, String callbackParams, RpcService.Callback<SignResult> callback) {
        // For example, sign(194, t, "", null, "p", cb) sends the base params plus bind_type=t,
        // channel_id=194, sign_scene=1 and callback_params="p", with no app id or return URL.
        HashMap<String,Object> body = createParams();
        body.put(bindType, signType);
        body.put(channelId, signChannelId);
        // App id, return URL and callback params are omitted when null or empty rather than sent
        // as blank values.
        if (!TextUtils.isEmpty(appid)) {
            body.put(signChannelAppid, appid);
        }

        if (!TextUtils.isEmpty(returnUrl)) {
            body.put(SignServerImpl.returnUrl, returnUrl);
        }

        // QQ wallet (194) requests carry sign_scene=1; other channels send no scene.
        if (signChannelId == SignChannels.qqChannel) {
            body.put(signScene, 1);
        }
        if (!TextUtils.isEmpty(callbackParams)) {
            body.put(SignServerImpl.callbackParams, callbackParams);
        }
        signApi.sign(body, callback);
    }

    @Override
    public void cancelSign(int signChannelId, int actionType, RpcService.Callback<SignCancelResult> callback) {
        HashMap<String,Object> body = createParams();
        body.put(channelId, signChannelId);
        // Only a positive action type is sent; passing 0 or a negative value leaves action_type
        // out of the body.
        if (actionType > 0) {
            body.put(SignServerImpl.actionType, actionType);
        }
        if (signChannelId == SignChannels.qqChannel) {
            body.put(signScene, 1);
        }

        signApi.cancelSign(body, callback);
    }

    @Override
    public void pollSignStatus(int signChannelId, int pollingTimes, int actionType, RpcService.Callback<SignStatus> callback) {
        HashMap<String,Object> body = createParams();
        body.put(channelId, signChannelId);
        // Unlike action_type, polling_times is always sent, including zero.
        body.put(SignServerImpl.pollingTimes, pollingTimes);
        if (actionType > 0) {
            body.put(SignServerImpl.actionType, actionType);
        }
        if (signChannelId == SignChannels.qqChannel) {
            body.put(signScene, 1);
        }

        signApi.pollSignStatus(body, callback);
    }

    @Override
    public void getSignStatus(RpcService.Callback<SignStatus> callback) {
        // A status lookup sends only the base parameters and goes to the withholdSignInfo
        // endpoint, which answers with SignStatus.
        HashMap<String,Object> body = createParams();
        signApi.getSignInfo(body, callback);
    }
}
