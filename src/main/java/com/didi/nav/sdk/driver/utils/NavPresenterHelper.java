package com.didi.nav.sdk.driver.utils;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.setting.sdk.MapSettingManager;
import com.didi.nav.sdk.driver.DriverNavigationPresenter;

/** The navigation presenter of the order page shown now, its route errors and full-navigation settings. */
public final class NavPresenterHelper {

    /** Route errors: retry (network), no route, server refused, destination not reachable. */
    public static final int ERROR_RETRY = 1;
    public static final int ERROR_NO_ROUTE = 2;
    public static final int ERROR_SERVER = 3;
    public static final int ERROR_UNREACHABLE = 4;

    private static DriverNavigationPresenter current;

    private NavPresenterHelper() {
    }

    /** The engine's error ("30000", ...) as a route error; -1 for none known. */
    public static int parseErrorCode(String error) {
        if (TextUtils.isEmpty(error)) {
            return -1;
        }
        int code;
        try {
            code = Integer.parseInt(error.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
        switch (code) {
            case 30000:
            case 30012:
                return ERROR_RETRY;
            case 30009:
                return ERROR_NO_ROUTE;
            case 31005:
            case 31010:
            case 31011:
            case 31012:
            case 31013:
                return ERROR_SERVER;
            case 30011:
                return ERROR_UNREACHABLE;
            default:
                return -1;
        }
    }

    public static void bindPresenter(DriverNavigationPresenter presenter) {
        current = presenter;
    }

    /** The driver's map settings for full navigation (traffic). */
    public static void applyFullNavSettings(Context context, DriverNavigationPresenter presenter, boolean auto,
            String driverId) {
        if (presenter != null) {
            presenter.setTrafficEnabled(MapSettingManager.getInstance(context).isTrafficEnabled());
        }
    }

    public static void release(Context context) {
        current = null;
    }
}
