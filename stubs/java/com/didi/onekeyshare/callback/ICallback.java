/* Stand-in for the one-key share SDK's callbacks: the result of a share on one channel. */
package com.didi.onekeyshare.callback;

import com.didi.onekeyshare.entity.SharePlatform;

public interface ICallback {

    interface IPlatformShareCallback extends ICallback {
        void onComplete(SharePlatform platform);

        void onError(SharePlatform platform);

        void onCancel(SharePlatform platform);
    }
}
