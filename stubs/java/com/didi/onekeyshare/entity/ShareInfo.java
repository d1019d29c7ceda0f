/* Stand-in for the one-key share SDK's share content: text, link, image, the channels to share to and extras
   (for a WeChat mini program: appId, path, miniprogramType with type "miniApp"). */
package com.didi.onekeyshare.entity;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareInfo {
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public ArrayList<SharePlatform> platforms;
    public HashMap<String, String> extra;
    public String type;
}
