package com.didi.ph.foundation.api.provider;

import java.util.Map;

/**
 * 通用参数提供
 */
public interface ParamsProvider {
    /**
     * 获取参数
     *
     * @return 参数
     */
    Map<String, Object> getParams();

    /**
     * 按键获取字符串参数
     *
     * @param key 键
     * @return 参数
     */
    Map<String, String> getStringParams(String key);
}
