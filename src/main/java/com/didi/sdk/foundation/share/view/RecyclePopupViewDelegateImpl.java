package com.didi.sdk.foundation.share.view;

import com.didi.onekeyshare.ShareConfig;

/**
 * 分享面板的弹出菜单样式，只用于分享弹出菜单
 */
public class RecyclePopupViewDelegateImpl implements ShareConfig.ViewDelegate {
}
