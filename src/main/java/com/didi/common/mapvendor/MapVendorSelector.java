/*
 * Picks which map vendor the host app should use, based on its application package name, and for
 * some packages on remote feature toggles read through Apollo. selectVendor resolves the package
 * name once, then walks an ordered if/else chain in which the first match wins; unmatched apps
 * keep the caller's default. The other static helpers each read one toggle on every call and hold
 * no state between calls.
 */
package com.didi.common.mapvendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;

public class MapVendorSelector {
    
    private static final String TENCENT_KEY = "tencent";
    private static final String DIDI_KEY = "didi";
    
    // Map切换
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    // 乘客端地图切换
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";

    /** 乘客端apollo开关 */
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private static final String MAP_TYPE_KEY = "map_type";
    
    /** 导航特性参数名 */
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    private static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";

    /** 司机端导航类型开关*/
    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    
    // 司机端对接司机版地图
    private static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";

    /**
     * Application package names compared exactly against the running app's package in
     * selectVendor.
     */
    private static final String MAPROUTER_DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String RIDER_PACKAGE = "com.huaxiaozhu.rider";
    private static final String HUAXIAOZHU_DRIVER_PACKAGE = "com.huaxiaozhu.driver";

    /**
     * More exact-match package names. The driver package here also contains DIDIGLOBAL_KEYWORD,
     * but its exact branch is reached first.
     */
    private static final String DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    /**
     * Substring checked in the package name for any global app not listed exactly above.
     */
    private static final String DIDIGLOBAL_KEYWORD = "didiglobal";

    /**
     * Toggle consulted only by isHawaiiGoogleTileEnabled, and only for the rider package.
     */
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    /**
     * Regional package names. TW and JP variants map to GOOGLE, HK variants to DIDI.
     */
    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String MAPROUTER_DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String MAPROUTER_DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String MAPROUTER_DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String MAPROUTER_DEMO_GLOBAL_PACKAGE
            = "com.didichuxing.map.maprouter.demo.global";

    /**
     * Returns a vendor for the app's package, or defaultMapVendor when no branch returns. Example:
     * a null context leaves packageName as "", so no equals check matches and indexOf gives -1,
     * which fails the > 0 test. The method then returns defaultMapVendor.
     */
    public static MapVendor selectVendor(MapVendor defaultMapVendor, Context context) {
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }

        // For the rider app, a GOOGLE default stays GOOGLE. Any other default, including DMAP_ONLY
        // or null, becomes DIDI.
        if (packageName.equals(RIDER_PACKAGE)) {
            if (defaultMapVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (defaultMapVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;

        } else if (packageName.equals(HUAXIAOZHU_DRIVER_PACKAGE)) {
            // Decided by the toggle's state at call time: TENCENT when it allows, DIDI otherwise.
            Toggle toggle = Apollo.getToggle(NEW_MAP_TYPE_TOGGLE);
            if (toggle.allow()) {
                return MapVendor.TENCENT;
            }
            return MapVendor.DIDI;

        } else if (PROVIDER_PACKAGE.equals(packageName)) {
            // When this toggle denies, no value is returned here and control falls through to
            // return defaultMapVendor.
            Toggle sofaToggle = Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE);
            if (sofaToggle.allow()) {
                return MapVendor.DIDI;
            }
        } else if (APP99_PAX_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (MAPROUTER_DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (MAPROUTER_DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DRIVER_AU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(DIDIGLOBAL_KEYWORD) > 0) {
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }
        // Reached for unlisted packages and for the provider app when its toggle is off.
        return defaultMapVendor;
    }

    /**
     * Returns true unconditionally, with no check of context or toggles.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * 地图类型 apollo 开关是否打开
     */
    public static boolean isMapTypeToggleEnabled() {
        // Reads the toggle afresh on each call, so the answer follows the current remote
        // configuration.
        return Apollo.getToggle(MAP_TYPE_TOGGLE).allow();
    }

    /**
     * 获取apollo 生效之后的导航特性参数
     */
    public static String getNaviFeature() {
        Toggle toggle = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        if (toggle.allow()) {
            // The parameter falls back to "" when absent. A value stored with a non-String type
            // would make the cast throw ClassCastException.
            Object property = toggle.getExperiment().getParam(NAVI_FEATURE_KEY, (Object) "");
            return (String) property;
        }
        return "";
    }

    /**
     * 是否启用hawaii Google Tile
     *
     * @return
     * true 判断逻辑为
     * 1.当前是乘客端
     * 2.apollo 开关打开
     */
    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        // Returns false for a null context before any package lookup.
        if (context == null) {
            return false;
        }

        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }

        if (packageName.equals(RIDER_PACKAGE)) {
            // Only the rider package can yield true, and only while this toggle allows. Every
            // other package returns false.
            Toggle toggle = Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE,
                    true);
            if (toggle.allow()) {
                return true;
            }
        }

        return false;
    }

}
