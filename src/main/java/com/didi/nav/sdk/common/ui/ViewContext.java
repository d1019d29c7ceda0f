package com.didi.nav.sdk.common.ui;

/** Where a nav view lives. */
public class ViewContext {
}
