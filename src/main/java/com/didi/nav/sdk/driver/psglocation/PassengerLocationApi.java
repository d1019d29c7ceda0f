/*
 * Contract for polling passenger locations: the caller supplies the passengers through a
 * PassengerSource and sets an interval, then starts polling and gets each result through
 * LocationCallback or reads the last one with getLocations.
 */
package com.didi.nav.sdk.driver.psglocation;

import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

public interface PassengerLocationApi {
    void setPassengerSource(PassengerSource source);

    /**
     * 重新设置轮询间隔时间（秒）
     */
    void setInterval(long intervalSeconds);

    /**
     * 开启轮询乘客位置的runnable
     */
    void start();

    /**
     * 关闭轮询乘客位置的runnable
     */
    void stop();

    /**
     * 释放数据对象和定时器相关
     */
    void release();

    void setCallback(LocationCallback callback);

    List<PassengerInfo> getLocations();

    /**
     * 暂停轮询
     */
    void pause();

    /**
     * 恢复轮询
     */
    void resume();

    /**
     * Asked on each poll for the passengers whose locations are fetched.
     */
    interface PassengerSource {
        List<PassengerInfo> getPassengers();
    }

    interface LocationCallback {
        void onLocations(final List<PassengerInfo> locations);
    }
}
