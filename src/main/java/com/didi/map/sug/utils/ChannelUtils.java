/*
 * Gives the app's distribution channel id, read from SystemUtil, to the sug code.
 */
package com.didi.map.sug.utils;

import com.didi.sdk.util.SystemUtil;

public final class ChannelUtils {

    private ChannelUtils() {
    }

    /** The app's distribution channel. */
    public static String getChannel() {
        return SystemUtil.getChannelId();
    }
}
