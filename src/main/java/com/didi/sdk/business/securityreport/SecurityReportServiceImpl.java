/*
 * Adapts the SecurityReportServiceProvider interface to the static SecurityReportHelper, so
 * callers that look the service up never call the security SDK directly. Each order and charge
 * method passes its string argument unchanged to the matching helper call, which tags it with a
 * fixed event name. init hands the Application to the helper, which sets up and starts the SDK and
 * logs any exception instead of throwing it. Start, data and touch calls go through a separate
 * monitor object.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityReportServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = SecurityReportServiceProvider.class)
public class SecurityReportServiceImpl implements SecurityReportServiceProvider {

    /**
     * Created once per service instance, so every getSecurityMonitor call returns this same
     * monitor.
     */
    private final SecurityReportServiceProvider.SecurityMonitor callback = new Callback();

    @Override
    public void init(Application application) {
        SecurityReportHelper.init(application);
    }

    @Override
    public void onGrabOrderJoin(String eventId) {
        SecurityReportHelper.grabOrderJoin(eventId);
    }

    @Override
    public void onGrabOrder(String eventId) {
        SecurityReportHelper.grabOrder(eventId);
    }

    @Override
    public void onRefuseOrder(String eventId) {
        SecurityReportHelper.refuseOrder(eventId);
    }

    @Override
    public void onSpeedOrder(String eventId) {
        SecurityReportHelper.speedOrder(eventId);
    }

    @Override
    public void onStartCharge(String eventId) {
        SecurityReportHelper.startCharge(eventId);
    }

    @Override
    public void onStopCharge(String eventId) {
        SecurityReportHelper.stopCharge(eventId);
    }

    @Override
    public String processData(String eventId) {
        return SecurityReportHelper.process(eventId);
    }

    @Override
    public SecurityReportServiceProvider.SecurityMonitor getSecurityMonitor() {
        return callback;
    }

    static class Callback implements SecurityReportServiceProvider.SecurityMonitor {

        @Override
        public void start() {
            SecurityReportHelper.start();
        }

        @Override
        public void setSecurityData(String settings) {
            SecurityReportHelper.report(settings);
        }

        @Override
        public void onTouchEvent(MotionEvent ev) {
            SecurityReportHelper.record(ev);
        }
    }
}
