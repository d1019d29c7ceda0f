/*
 * Singleton that answers whether the new message box is used by asking the message-centre facade,
 * which answers false when it has no provider.
 */
package com.didi.sdk.business.core.msg.api;

/**
 * 消息中心（同 MsgBusinessService）
 */
public class MsgServiceProvider {

    private static final MsgServiceProvider INSTANCE = new MsgServiceProvider();

    public static MsgServiceProvider getInstance() {
        return INSTANCE;
    }

    /** 是否用新版消息盒子 */
    public boolean isNewMsgBox() {
        return MsgBusinessService.getInstance().isNewVersion();
    }
}
