/*
 * Shared constants: a parameter key, a retry count, request-type codes and a cache size.
 * REQUEST_TEXT_SEARCH_ALT and REQUEST_TEXT_SEARCH both hold 0x0102, so they compare equal.
 */
package com.didi.map.sug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SugConstants {

    String PARAMS_KEY = "params_poi";

    int RETRY_COUNT = 2;

    // 城市列表
    int REQUEST_CITY_LIST = 0x0101;

    // 获取POI列表
    int REQUEST_TEXT_SEARCH_ALT = 0x0102;

    // 获取POI列表
    int REQUEST_TEXT_SEARCH = 0x0102;

    // 获取城市POI列表
    int REQUEST_CITIES = 0x0103;

    // 地址逆解析
    int REQUEST_REVERSE_GEO = 0x0104;

    int CACHE_SIZE = 6;

    @Retention(RetentionPolicy.SOURCE)
    @interface RequestType{
    }
}
