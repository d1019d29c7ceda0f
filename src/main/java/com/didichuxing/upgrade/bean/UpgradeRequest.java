package com.didichuxing.upgrade.bean;

/** What to download for an upgrade: the file, its md5, and for a patch the patch md5 and the apk size. */
public class UpgradeRequest {
    public String url;
    public String md5;
    public boolean patch;
    public String patchMd5;
    public long size;
}
