/*
 * Gson model of an upgrade answer. Three fields take snake_case JSON names through
 * @SerializedName, and the rest match their field names.
 */
package com.didichuxing.upgrade.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 升级检查的结果：服务端的最新版本和它的下载信息，随 UpgradeListener.onUpdate 交给调用方。
 */
public class UpgradeInfo implements Serializable {
    @SerializedName("version_code")
    public long versionCode;
    @SerializedName("version_name")
    public String versionName;
    public String title;
    public String url;
    public String md5;
    public boolean patch;
    @SerializedName("patch_md5")
    public String patchMd5;
    public long size;
}
