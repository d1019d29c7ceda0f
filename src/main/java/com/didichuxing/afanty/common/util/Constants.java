/*
 * String constants shared by the feedback code: key names for parameter maps and JSON fields, a
 * charset name, the log tag and a file-provider name suffix. They hold no state and have no
 * behavior of their own.
 */
package com.didichuxing.afanty.common.util;

public class Constants {

    public static final String KEY_IMSI = "imsi";

    public static final String KEY_CARRIER = "carrier";

    public static final String KEY_CUSTOM_INFO = "custom_info";

    public static final String KEY_SI = "si";

    public static final String KEY_AN = "an";

    public static final String KEY_AV = "av";

    public static final String KEY_AVN = "avn";

    public static final String KEY_OT = "ot";

    public static final String KEY_F_SEQ = "f_seq";

    public static final String KEY_CCC = "ccc";

    public static final String KEY_MSG_ID = "msgid";

    public static final String KEY_RID = "rid";

    public static final String KEY_MI ="mi";

    public static final String KEY_NT = "nt";

    public static final String KEY_B = "b";

    public static final String KEY_NAV = "nav";

    public static final String KEY_BUSINESS_ID = "businessId";

    public static final String KEY_PCC = "pcc";

    public static final String KEY_LOGCAT = "logcat";

    public static final String KEY_SMI = "smi";

    public static final String KEY_IS_DEBUG = "isDebug";

    public static final String KEY_LANG = "lang";

    /**
     * KEY_OID and KEY_OID_2 hold the same string, so either one addresses the same map entry.
     */
    public static final String KEY_OID = "oid";
    public static final String KEY_OID_2 = "oid";

    public static final String KEY_CITY_ID = "cityId";

    public static final String KEY_PT = "pt";

    public static final String KEY_UID = "uid";

    public static final String KEY_OV = "ov";

    public static final String KEY_HUIDUID = "huiduid";

    public static final String KEY_OVN = "ovn";

    public static final String KEY_SCREENSHOTS = "screenshots";

    public static final String KEY_SS = "ss";

    public static final String KEY_SEQ = "seq";

    public static final String KEY_M = "m";

    /**
     * Charset name accepted by the standard Java charset lookups; UTF-8 is guaranteed on every
     * Java platform.
     */
    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * Tag passed to android.util.Log by FeedbackLog for every message it writes.
     */
    public static final String LOG_TAG = "omegasdk";

    /**
     * Starts with a dot, so it can be appended directly to another name to form a dotted name.
     */
    public static final String FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";

}
