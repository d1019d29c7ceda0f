/* Stand-in for the wireless security (anti-fraud) SDK: tells the app it started, records
   nothing, and hands data back untransformed. */
package com.didi.security.wireless.adapter;

import android.app.Application;
import android.view.MotionEvent;

public final class SecurityAdapter {

    private SecurityAdapter() {
    }

    public static void init(Application application, SecurityInfoProvider provider) {
        provider.onInit(0);
    }

    public static void start() {
    }

    public static void refresh() {
    }

    public static void reportEvent(String event, String orderId) {
    }

    public static void setData(String data) {
    }

    public static void onTouchEvent(MotionEvent motionEvent) {
    }

    public static String transform(String data) {
        return data;
    }
}
