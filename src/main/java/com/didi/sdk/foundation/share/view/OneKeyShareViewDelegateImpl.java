package com.didi.sdk.foundation.share.view;

import com.didi.onekeyshare.ShareConfig;

/**
 * 分享面板的默认样式（一键分享面板）
 */
public class OneKeyShareViewDelegateImpl implements ShareConfig.ViewDelegate {
}
