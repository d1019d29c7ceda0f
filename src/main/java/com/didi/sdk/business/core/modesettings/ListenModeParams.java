/*
 * Builds the listen-mode save parameters: is_open becomes 1 or 0, and mode_type is added only when
 * the given response and its data exist, so otherwise only is_open is sent.
 */
package com.didi.sdk.business.core.modesettings;

import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存听单模式的请求参数
 */
public final class ListenModeParams {

    private ListenModeParams() {
    }

    public static Map<String, Object> build(ListenModeResponse data, boolean isOpen) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_open", isOpen ? 1 : 0);
        if (data != null && data.data != null) {
            params.put("mode_type", data.data.modeType);
        }
        return params;
    }
}
