package com.didi.nav.sdk.driver.upload;

import com.didi.map.sdk.proto.driver.DriverStatus;

/**
 * 参数获取接口
 */
public interface ParamGetter {

    /**
     * 获取拼接好的参数
     *
     * @return 参数
     */
    DriverStatus getParam();
}
