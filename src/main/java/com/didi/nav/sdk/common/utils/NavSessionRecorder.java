package com.didi.nav.sdk.common.utils;

/** Records a navigation session. */
public class NavSessionRecorder {
}
