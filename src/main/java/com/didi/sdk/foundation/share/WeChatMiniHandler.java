/*
 * Handles WeChat callbacks. When WeChat launches the app with a ShowMessageFromWX request, the
 * message's extra string is parsed into a Uri, set as the data of the router's launch intent and
 * launched from the given activity. Other requests and all responses are ignored.
 */
package com.didi.sdk.foundation.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.didi.sdk.business.api.AppLaunchRouter;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.wechatbase.WXEntryHandler;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

public class WeChatMiniHandler implements WXEntryHandler {

    private static final String TAG = "WeChatMiniHandler -> ";

    @Override
    public void onReq(BaseReq baseReq, Activity activity) {
        if (baseReq instanceof ShowMessageFromWX.Req) {
            LogService.getInstance().info(TAG, "App launched by WeChat.");
            // 接收小程序传回的消息
            AppLaunchRouter rpcRouter = AppLaunchRouter.getInstance();
            Intent intent = rpcRouter.createLaunchIntent(activity);
            intent.setData(parseUri(((ShowMessageFromWX.Req) baseReq).message.messageExt));
            rpcRouter.launch(activity, intent);
        }
    }

    @Override
    public void onResp(BaseResp baseResp, Activity activity) {
    }

    private Uri parseUri(String s) {
        try {
            // If parsing throws, the trace is printed and null is returned, so the launch intent
            // then carries no data.
            return Uri.parse(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
