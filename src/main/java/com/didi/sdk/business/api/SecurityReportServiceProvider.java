/*
 * SPI contract for reporting key driver actions by event id, such as joining, grabbing, refusing
 * and speeding orders and starting or stopping charging. It also supplies a monitor that takes
 * security settings and touch events.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.view.MotionEvent;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

/**
 * 安全上报服务：把接单、计费等关键行为报给安全 SDK
 */
@ServiceProviderInterface
public interface SecurityReportServiceProvider {

    void init(Application application);

    void onGrabOrderJoin(String eventId);

    void onGrabOrder(String eventId);

    void onRefuseOrder(String eventId);

    void onSpeedOrder(String eventId);

    void onStartCharge(String eventId);

    void onStopCharge(String eventId);

    String processData(String eventId);

    SecurityMonitor getSecurityMonitor();

    interface SecurityMonitor {
        void start();

        void setSecurityData(String settings);

        void onTouchEvent(MotionEvent ev);
    }
}
