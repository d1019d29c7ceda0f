/* Stand-in for the one-key share SDK's share channels. */
package com.didi.onekeyshare.entity;

public enum SharePlatform {
    WXCHAT_PLATFORM,
    WXMOMENTS_PLATFORM,
    SYSTEM_PLATFORM
}
