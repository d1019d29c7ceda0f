/*
 * Singleton over the private "imconfig" preferences file that adds process-wide caches for the
 * driver phone and the numeric driver id. getDriverId reads "new_driver_id" while the cached uid
 * is 0, and getUidLong parses that text and caches it, so 0 doubles as "not loaded". Cache checks
 * and fills take the class lock, the same monitor getInstance uses. getUserId skips the file and
 * asks the login SDK store instead.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogApi;
import com.didi.sdk.tools.utils.StringUtil;
import com.didi.unifylogin.api.OneLoginFacade;

/**
 * IMConfig对象，key-value config文件，存储司机手机号、Uid等数据
 */
public final class ImConfig extends BasePrefs {
    public static final String KEY_CANCEL_MAP = "cancel_map";
    public static final String KEY_MIN_SYS = "min_sys";
    public static final String KEY_BOTTOM_BAR_FIRST_POP_TIPS = "bottom_bar_first_pop_tips";
    public static final String KEY_HAVE_NEW_VERSION = "have_new_version";
    public static final String KEY_GUIDE_VERSION = "guide_version";
    private static ImConfig sInstance;
    private static volatile String sCachedDriverPhone;
    private static volatile String sCachedValue1;
    /**
     * 0 means not yet loaded; only getUidLong assigns it.
     */
    private static volatile long sCachedUid;
    private static volatile String sCachedValue2;

    private ImConfig(Context context) {
        super(context);
    }

    /**
     * As in DriverInfoStore, the context from the first call is the one kept.
     */
    public static ImConfig getInstance(Context context) {
        synchronized (ImConfig.class) {
            if (sInstance == null) {
                synchronized (ImConfig.class) {
                    if (sInstance == null) {
                        sInstance = new ImConfig(context);
                    }
                }
            }
        }

        return sInstance;
    }

    /**
     * Double-checked fill under the class lock. A missing or empty stored value is never treated
     * as cached, so the file is read again on each call until a non-empty phone is stored.
     */
    public String getDriverPhone() {

        if (StringUtil.isEmpty((CharSequence) sCachedDriverPhone)) {

            synchronized (ImConfig.class) {

                if (StringUtil.isEmpty((CharSequence) sCachedDriverPhone)) {
                    sCachedDriverPhone = getString("driver_phone", null);
                }
            }
        }


        return sCachedDriverPhone;
    }

    public String getUserId() {
        return OneLoginFacade.getStore().getUid();
    }

    /**
     * @return uid，当类型转化出现异常时，返回0
     */
    public long getUidLong() {
        try {
            if (sCachedUid == 0) {
                sCachedUid = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            // This builds the message by calling getDriverId again, which reads the file a second
            // time.
            LogApi.getInstance().log("uid parse long has exception, "
                    + "current uid is: " + getDriverId() + "NumberFormatException, rturn 0");
        }
        if (sCachedUid == 0L) {
            LogApi.getInstance().log("IMLog   getdddrrrrt()  IMDLong=" + sCachedUid);
        }

        return sCachedUid;
    }

    /**
     * With a nonzero cache this returns its decimal text without touching the file. Otherwise it
     * returns the stored text, or "0" when the key is absent. It never fills the cache itself.
     */
    public String getDriverId() {
        String uid = String.valueOf(sCachedUid);
        synchronized (ImConfig.class) {
            if (sCachedUid == 0) {
                uid = getString("new_driver_id", "0");
                // Only logs; the empty string is still returned, and getUidLong will then fail to
                // parse it and return 0.
                if (TextUtils.isEmpty(uid)) {
                    LogApi.getInstance().log("IMLog getdddid() IMDddc=" + uid);
                }
            }
        }

        return uid;
    }

    @Override
    protected String getPrefsName() {
        return "imconfig";
    }

}
