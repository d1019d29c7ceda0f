package com.didi.common.map.hundredfiftyseventvcoeg;

import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * <p>
 * Map 的真正处理类
 */
public interface MapDelegate {
    /**
     * <p>
     * 当前Delegate是否支持
     */
    boolean isSupported() throws MapNotExistApiException;

    /**
     * get the raw map
     *
     * @return Object
     */
    Object getRawMap();

    /**
     * <p>
     * 获取地图类型
     *
     * @return 地图类型
     */
    int getMapType() throws MapNotExistApiException;

    /**
     * <p>
     * 设置地图类型
     *
     * @param mapType 地图类型
     */
    void setMapType(int mapType) throws MapNotExistApiException;

    /**
     * Checks if indoor map is enabled
     *
     * @return true 当前图层显示室内地图
     */
    boolean isIndoorEnabled() throws MapNotExistApiException;

    /**
     * @return 地图厂商名称
     */
    String getVendorName() throws MapNotExistApiException;

    /**
     * <p>
     * 设置地图使能
     *
     * @param enabled true/false
     */
    void setEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * <p>
     * 销毁地图
     */
    void destroy() throws MapNotExistApiException;


}
