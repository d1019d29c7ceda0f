/*
 * Answer to both listen-mode load and save: the base errno and message, plus data holding the mode
 * type and open flag that the settings cache reads.
 */
package com.didi.sdk.business.core.modesettings.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 听单模式（读取与保存的应答）
 */
public class ListenModeResponse extends BaseNetResponse {
    public ListenMode data;

    public static class ListenMode implements Serializable {
        /** 听单模式类型 */
        @SerializedName("mode_type")
        public int modeType;
        /** 1 为开启 */
        @SerializedName("is_open")
        public int isOpen;
    }
}
