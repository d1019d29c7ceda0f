package com.peltelin.driver.util.helper;

import android.app.Activity;

public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Whether the activity can still show UI (not finishing, not destroyed). */
    public static boolean checkActivity(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
