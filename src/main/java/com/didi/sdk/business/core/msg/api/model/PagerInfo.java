package com.didi.sdk.business.core.msg.api.model;

/** The message box pages (tabs). */
public class PagerInfo {

    public static class Tab {
    }
}
