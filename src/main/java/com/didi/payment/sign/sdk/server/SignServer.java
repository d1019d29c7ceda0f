/*
 * Lets callers make the four sign requests with plain arguments instead of building parameter
 * maps. SignServerImpl maps each argument to a body key and forwards the call to SignApiService.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

public interface SignServer {

    void sign(int signChannelId, int bindType, String appid, String returnUrl, String callbackParams, RpcService.Callback<SignResult> callback);


    /**
     * SignServerImpl leaves a non-positive actionType out of the request.
     */
    void cancelSign(int signChannelId, int actionType, RpcService.Callback<SignCancelResult> callback);

    void pollSignStatus(int signChannelId, int pollingTimes, int actionType, RpcService.Callback<SignStatus> callback);


    /**
     *  获取签约状态
     */
    void getSignStatus(RpcService.Callback<SignStatus> callback);

}
