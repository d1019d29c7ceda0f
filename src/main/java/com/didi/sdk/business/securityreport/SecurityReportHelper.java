package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.LogServiceProvider;
import com.didi.sdk.business.api.LoginServiceProvider;
import com.didi.security.wireless.adapter.SecurityAdapter;
import com.didi.security.wireless.adapter.SecurityInfoProvider;

/**
 * Static facade over SecurityAdapter. Each method forwards straight to the adapter, so all callers
 * share the adapter's global state.
 */
public class SecurityReportHelper {

    private static final String LOG_TAG = "SecurityReportHelper -> ";

    /**
     * Event names given to reportEvent. Each reporter below pairs one of them with the order id it
     * receives.
     */
    private static final String EVENT_GRAB_ORDER_JOIN = "event_grab_order_join";
    private static final String EVENT_GRAB_ORDER = "event_grab_order";
    private static final String EVENT_REFUSE_ORDER = "event_refuse_order";
    private static final String EVENT_START_CHARGE = "event_start_charge";
    private static final String EVENT_STOP_CHARGE = "event_stop_charge";
    private static final String EVENT_SPEED_ORDER = "event_speed_order";

    /**
     * Only this method catches exceptions. If the SDK fails to set up, the error is logged and
     * swallowed so app startup carries on.
     */
    public static void init(Application application) {
        try {
            // Each getter reads LoginServiceProvider when it is called rather than at init, so the
            // values follow later login changes.
            SecurityAdapter.init(application, new SecurityInfoProvider() {

                @Override
                public String getPhone() {
                    return LoginServiceProvider.getInstance().getPhone();
                }

                @Override
                public String getUid() {
                    return LoginServiceProvider.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return LoginServiceProvider.getInstance().getTicket();
                }

                // The status is ignored here, so a reported init failure is not logged.
                @Override
                public void onInit(int status) {
                    // do nothing
                }
            });

            // This runs only when init returned without throwing. If init throws, start is skipped
            // and the catch logs the error.
            SecurityAdapter.start();
        } catch (Exception e) {
            LogServiceProvider.getInstance().error(LOG_TAG, "Initialize security SDK error", e);
        }
    }

    /**
     * Report user grab order join event.
     */
    public static void grabOrderJoin(String orderId) {
        SecurityAdapter.reportEvent(EVENT_GRAB_ORDER_JOIN, orderId);
    }

    /**
     * Report user grab order event.
     */
    public static void grabOrder(String orderId) {
        SecurityAdapter.reportEvent(EVENT_GRAB_ORDER, orderId);
    }

    /**
     * Report user refuse order event.
     */
    public static void refuseOrder(String orderId) {
        SecurityAdapter.reportEvent(EVENT_REFUSE_ORDER, orderId);
    }

    /**
     * Report speed order event.
     */
    public static void speedOrder(String orderId) {
        SecurityAdapter.reportEvent(EVENT_SPEED_ORDER, orderId);
    }

    /**
     * Report user start charge event.
     */
    public static void startCharge(String orderId) {
        SecurityAdapter.reportEvent(EVENT_START_CHARGE, orderId);
    }

    /**
     * Report user stop charge event.
     */
    public static void stopCharge(String orderId) {
        SecurityAdapter.reportEvent(EVENT_STOP_CHARGE, orderId);
    }

    /**
     * Triggers a refresh of the security SDK.
     */
    public static void start() {
        // Despite its name this calls refresh, not SecurityAdapter.start. The SDK's start is
        // called only from init.
        SecurityAdapter.refresh();
    }

    /**
     * Passes security data to the security SDK.
     *
     * @param securityData security data
     */
    public static void report(String securityData) {
        SecurityAdapter.setData(securityData);
    }

    /**
     * Record current UI event.
     *
     * @param motionEvent motion event
     */
    public static void record(MotionEvent motionEvent) {
        SecurityAdapter.onTouchEvent(motionEvent);
    }

    /**
     * Processes data through the security SDK.
     *
     * @param data original data
     * @return processed data
     */
    public static String process(String data) {
        return SecurityAdapter.transform(data);
    }

}
