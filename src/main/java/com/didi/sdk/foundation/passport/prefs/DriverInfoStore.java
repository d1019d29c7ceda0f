/*
 * Singleton store over the private "driverInfo" preferences file. It publishes key constants that
 * callers pass to the inherited typed getters. It adds three things of its own: a memory cache for
 * the car type, a role getter with a default, and a clear that drops that cache together with the
 * file contents.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;

public final class DriverInfoStore extends BasePrefs {
    //Driver的公司编号
    public static final String KEY_COMPANY = "company";
    //Driver的车牌号信息
    public static final String KEY_LICENSE = "license";
    //Driver的车型信息
    public static final String KEY_CAR_TYPE = "car_type";
    //Driver的司机编号
    public static final String KEY_DRIVER_SERIALID = "driver_serialid";
    public static final String KEY_DRIVER_NAME = "driver_name";
    public static final String KEY_DRIVER_PHOTO_URL = "driver_photo_url";
    //司机角色
    public static final String KEY_DRIVER_ROLE = "driver_role";
    public static final String KEY_DRIVER_DOUBLE_IDENTITY = "driver_double_identity";
    //本地缓存的司机当前城市名称
    public static final String KEY_DRIVER_CURRENT_CITY_NAME = "driver_current_city_name";
    //本地缓存的司机归属城市ID
    public static final String KEY_DRIVER_CITY_ID = "driver_city_id";
    //本地可用余额
    public static final String KEY_DRIVER_BALANCE = "driver_balance";
    public static final String KEY_DRIVER_CITY_NAME = "driver_city_name";
    public static final String KEY_DRIVER_BUSINESS_ID = "driver_business_id";
    public static final String KEY_COOP_MODE = "coop_mode";
    /**
     * Not used by the code shown here; getDriverRole defaults to DRIVER_ROLE_DEFAULT, not to this
     * value.
     */
    public static final int ROLE_NONE = 0;
    public static final String KEY_NEAREST_ACCOUNT = "nearest_account";
    public static final String KEY_QRCODE_URL = "qrcode_url";
    /**
     * 默认司机角色
     */
    public static final int DRIVER_ROLE_DEFAULT = 2;

    //车型信息的内存缓存
    private String cachedCarType = null;

    /**
     * Set once, under the class lock, by getInstance.
     */
    private static DriverInfoStore sInstance;

    private DriverInfoStore(Context context) {
        super(context);
    }

    /**
     * The first call builds the instance with the context it is given, and later calls ignore
     * their context argument; the outer lock is always taken, so every call synchronizes on the
     * class.
     */
    public static DriverInfoStore getInstance(Context context) {
        synchronized (DriverInfoStore.class) {
            if (sInstance == null) {
                synchronized (DriverInfoStore.class) {
                    if (sInstance == null) {
                        sInstance = new DriverInfoStore(context);
                    }
                }
            }
        }

        return sInstance;
    }

    /**
     * Reads the file once and keeps the result; a missing key yields "", which is non-null and so
     * is also cached. A value stored under KEY_CAR_TYPE after that first read is not returned
     * until clearPrefs resets the cache.
     */
    public String getCarType() {
        if (cachedCarType == null) {
            cachedCarType = getString(KEY_CAR_TYPE, "");
        }
        return cachedCarType;
    }

    /**
     * @return 司机角色，未保存时返回DRIVER_ROLE_DEFAULT
     */
    public int getDriverRole() {
        // An unsaved role returns 2.
        return getInt(KEY_DRIVER_ROLE, DRIVER_ROLE_DEFAULT);
    }

    /**
     * Resetting the cache after clearing makes the next getCarType reread the file, which is then
     * empty, and return "".
     */
    public void clearPrefs() {
        clear();
        cachedCarType = null;
    }

    @Override
    protected String getPrefsName() {
        // A fixed non-empty name, so the class-name fallback in BasePrefs never applies here.
        return "driverInfo";
    }
}
