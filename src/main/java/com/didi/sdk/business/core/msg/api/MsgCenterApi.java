package com.didi.sdk.business.core.msg.api;

/** Tells the message handlers which message centre is in use. */
public final class MsgCenterApi {

    private static final MsgCenterApi INSTANCE = new MsgCenterApi();

    private MsgCenterApi() {
    }

    public static MsgCenterApi getInstance() {
        return INSTANCE;
    }

    public boolean isNewMsgCenterEnabled() {
        return MsgBusinessService.getInstance().isNewVersion();
    }
}
