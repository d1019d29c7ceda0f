package com.didi.nav.sdk.common.options;

/** Options a nav presenter is created with. */
public class NavOptions {
}
