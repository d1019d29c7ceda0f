/*
 * String keys and broadcast action names. ACTION_STRIVE_SUCCESS is built once, when the class is
 * initialized, by prefixing the package name from BusinessConfig, so it keeps whatever name was
 * reported at that moment.
 */
package com.didi.sdk.business.core.broadorder.api.model;

import com.didi.sdk.business.api.BusinessConfig;

public class SerialConstants {
    public static final String PARAM_BROAD_ORDER = "param_serial_broad_order";
    public static final String PARAM_STRIVE_OID = "param_serial_strive_oid";
    public static final String ACTION_STRIVE_SUCCESS = BusinessConfig.getInstance().getPackageName() + ".action_strive_success";
    public static final String ACTION_VIEW_SHOW = "action_serial_view_show";
    public static final String ACTION_RECEIVED_VIEW_SHOW = "action_serial_received_view_show";
}
