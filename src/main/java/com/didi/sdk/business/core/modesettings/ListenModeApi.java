/*
 * Gives the listen-mode request address: the host is read from the request environment service on
 * each call, and the save and load paths are fixed strings.
 */
package com.didi.sdk.business.core.modesettings;

import com.didi.sdk.business.api.RequestEnvService;

/**
 * 听单模式接口的地址
 */
public final class ListenModeApi {

    private ListenModeApi() {
    }

    public static String getHost() {
        return RequestEnvService.getInstance().getHost();
    }

    public static String getSavePath() {
        return "dSetListenMode";
    }

    public static String getLoadPath() {
        return "dGetListenMode";
    }
}
