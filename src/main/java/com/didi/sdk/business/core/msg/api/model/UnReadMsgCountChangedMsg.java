package com.didi.sdk.business.core.msg.api.model;

/** Sent by a card when the unread message count changed. */
public class UnReadMsgCountChangedMsg {
}
