/*
 * Collects the address module's shared constants: broadcast action names, parameter keys,
 * choice-type tags, and language and mode codes. Every field is a public static final literal, so
 * the compiler copies its value into each class that uses it, and changing one means rebuilding
 * those classes too.
 */
package com.sdk.address.util;

public class AddressConstants {
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";
    public static final String ADDRESS_TYPE = "addressType";
    public static final boolean DEFAULT_FLAG = false;
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";
    public static final String CITY_SELECTED_ACTION_FOR_INNER = "sdk_address_city_selected_action_for_inner";
    /**
     * 登出消息广播
     */
    public final static String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";

    /**
     * These are plain int values 1 and 2 under neutral names, and nothing here ties them to a
     * meaning, so check each use before changing them.
     */
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";
    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";

    public static final String ENTER_POI_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";
    public static final String ENTER_POI_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";

    public static final String KEY_CODE = "code";
    public static final String NATIVE_MAP_END_DRAG_MAP = "native_map_end_drag_map";

    //语言区分
    public static final String LANG_ZH_CN = "zh-CN";

    // 地图模式
    public static final String MAP_ADDRESS = "map-address";

    public static final String REC = "rec";
    public static final String SUG_SWITCH = "sug_switch";
    public static final String ADDR = "addr";
    public static final String REC_SWITCH = "rec_switch";
    public static final String NORESULT_SWITCH = "noresult_switch";
}
