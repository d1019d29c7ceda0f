/* Stand-in for the one-key share SDK's direct-share content: what is shared and to which channel. */
package com.didi.onekeyshare.entity;

public class OneKeyShareInfo {
    public String title;
    public String content;
    public String url;
    public SharePlatform platform;
}
