/* Stand-in for the one-key share SDK's direct share (straight to WeChat, no panel): WeChat is not installed here,
   so every direct share fails. */
package com.didi.onekeyshare.direct;

import android.app.Activity;

import com.didi.onekeyshare.callback.ICallback;
import com.didi.onekeyshare.entity.OneKeyShareInfo;

public class DirectShareHelper {

    public static void share(Activity activity, OneKeyShareInfo shareInfo, ICallback.IPlatformShareCallback callback) {
        if (callback != null) {
            callback.onError(shareInfo == null ? null : shareInfo.platform);
        }
    }
}
