/* Stand-in for the WeChat entry module: the handler type its WXEntryActivity hands WeChat requests and answers to. */
package com.didi.sdk.wechatbase;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WXEntryHandler {
    void onReq(BaseReq baseReq, Activity activity);

    void onResp(BaseResp baseResp, Activity activity);
}
