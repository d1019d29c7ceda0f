/* Stand-in for the one-key share SDK: no share panel or third-party app (WeChat...) exists here. A share to the
   system channel opens Android's share chooser with the text and link and completes; any other channel fails. A
   share without channels (the panel) shows nothing. */
package com.didi.onekeyshare;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.didi.onekeyshare.callback.ICallback;
import com.didi.onekeyshare.entity.ShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;

public class ShareLogicFacade {

    public static void share(Activity activity, ShareInfo shareInfo, ICallback clickCallback,
                             ICallback.IPlatformShareCallback shareCallback, Object options) {
        if (activity == null || shareInfo == null || shareInfo.platforms == null) {
            return;
        }
        for (SharePlatform platform : shareInfo.platforms) {
            if (platform == SharePlatform.SYSTEM_PLATFORM) {
                String text = TextUtils.isEmpty(shareInfo.url) ? shareInfo.content : shareInfo.content + " " + shareInfo.url;
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, shareInfo.title)
                        .putExtra(Intent.EXTRA_TEXT, text);
                activity.startActivity(Intent.createChooser(send, shareInfo.title));
                if (shareCallback != null) {
                    shareCallback.onComplete(platform);
                }
            } else if (shareCallback != null) {
                shareCallback.onError(platform);
            }
        }
    }
}
