/*
 * Collects first-occurrence timing, coordinate and code samples into one map and reports them once
 * as an Omega event. Callers reach a lazily created singleton; each record method writes its
 * values only while its guard key is still absent, so the first sample wins.
 * recordAnnotationUpdate closes a round by calling fillDefaultsAndReport, which writes -1 for
 * unrecorded times and sends the event; later calls send nothing until reset clears the map and
 * re-arms reporting. Every public method synchronizes on the instance, so calls from different
 * threads do not interleave.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapPerformanceTracker {


    /**
     * Created on first getInstance call; reset clears its data but keeps the same instance.
     */
    private static MapPerformanceTracker ins = null;

    //map基础耗时
    public static final String MAP_CREATE_TIME = "map_create_time";
    public static final String MAP_INITIALIZE_TIME = "map_initialize_time";
    public static final String MAP_SHOW_TIME = "map_show_time";
    /**
     * No dedicated recorder here; it is set through recordTime or, if missing at report time,
     * filled with -1.
     */
    public static final String INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";
    public static final String MAP_VENDOR = "map_vendor";

    //上车点气泡耗时
    public static final String PIN_REQUEST_LNG = "pin_request_lng";
    public static final String PIN_REQUEST_LAT = "pin_request_lat";
    public static final String PIN_REQUEST_TIME = "pin_request_time";
    public static final String PIN_RESPONSE_LNG = "pin_response_lng";
    public static final String PIN_RESPONSE_LAT = "pin_response_lat";
    public static final String PIN_RESPONSE_TIME = "pin_response_time";
    public static final String PIN_RESPONSE_STATE = "pin_response_state";
    public static final String PIN_RESULT_LNG1 = "pin_result_lng1";
    public static final String PIN_RESULT_LAT1 = "pin_result_lat1";
    public static final String PIN_RESULT_LNG2 = "pin_result_lng2";
    public static final String PIN_RESULT_LAT2 = "pin_result_lat2";
    public static final String PIN_RESULT_LNG3 = "pin_result_lng3";
    public static final String PIN_RESULT_LAT3 = "pin_result_lat3";
    public static final String BUBBLE_SHOW_TIME = "bubble_show_time";
    public static final String BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";
    public static final String BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";

    //开启引擎定位耗时
    public static final String LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    public static final String LOC_FIRST_SHOW_LNG = "loc_first_show_lng";
    public static final String LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    public static final String LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";
    public static final String LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";
    public static final String LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";
    public static final String LOC_FIRST_ERR_TIME = "loc_first_err_time";
    public static final String LOC_FIRST_ERR_CODE = "loc_first_err_code";
    public static final String LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";
    public static final String LOC_START_TIME = "loc_start_time";
    public static final String PRODUCTID = "productid";
    //界面调整耗时
    public static final String MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    public static final String MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";

    //annotation 上位耗时
    public static final String ANNOTATION_UPDATE_LNG = "annotation_update_lng";
    public static final String ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    public static final String ANNOTATION_UPDATE_TIME = "annotation_update_time";
    public static final String ADD_PRODUCTID_TIME = "add_productid_time";

    //冷启动耗时
    public static final String SPLASH_START_TIME = "splash_start_time";
    public static final String MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";
    public static final String MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";
    public static final String MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";

    //App启动耗时
    public static final String APP_LAUNCH_TIME = "app_launch_time";
    public static final String APP_LAUNCH_TYPE = "app_launch_type";
    /**
     * Launch-type strings; recordAppLaunch stores whatever string it is given under
     * APP_LAUNCH_TYPE.
     */
    public static final String COLD="cold";
    public static final String HOT="hot";


    /**
     * Key to first recorded value: times as Long, coordinates as Double, codes and vendor as
     * Integer, launch type as String, and -1 defaults as Integer.
     */
    private Map<String, Object> values;
    /**
     * Set once the event is sent; only reset clears it, so one event goes out per round.
     */
    private boolean reported = false;

    private MapPerformanceTracker() {
        values = new HashMap<>();
    }

    public static synchronized MapPerformanceTracker getInstance() {
        if (ins == null) {
            ins = new MapPerformanceTracker();
        }
        return ins;
    }

    /**
     * Logs every call through TrackLogger but stores only the first: recordTime("x") at 1000 then
     * at 2000 leaves x=1000.
     */
    public synchronized void recordTime(String key) {
        long time = System.currentTimeMillis();
        TrackLogger.log("Track", "%s=%s", key, time);
        if (!values.containsKey(key)) {
            values.put(key, time);
        }
    }

    public synchronized void checkValues() {
        if (values == null) {
            return;
        }
    }

    public synchronized void recordAppLaunch(String appLaunchType) {
        // Guarded on the type key only; the launch time is written in the same step, so both are
        // set together or not at all.
        if (values.get(APP_LAUNCH_TYPE) == null) {
            values.put(APP_LAUNCH_TYPE, appLaunchType);
            values.put(APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (values.get(MAP_CREATE_TIME) == null) {
            values.put(MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (values.get(MAP_INITIALIZE_TIME) == null) {
            values.put(MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (values.get(MAP_SHOW_TIME) == null) {
            values.put(MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int type) {
        if (values.get(MAP_VENDOR) == null) {
            values.put(MAP_VENDOR, type);
        }
    }

    public synchronized void recordLocFirstShow(double lng, double lat) {
        // The longitude key guards all three entries, which are written together.
        if (values.get(LOC_FIRST_SHOW_LNG) == null) {
            values.put(LOC_FIRST_SHOW_LNG, lng);
            values.put(LOC_FIRST_SHOW_LAT, lat);
            values.put(LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Takes the time from the caller instead of reading the clock, unlike recordLocFirstShow.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (values.get(PIN_REQUEST_LNG) == null) {
            values.put(PIN_REQUEST_LNG, lng);
            values.put(PIN_REQUEST_LAT, lat);
            values.put(PIN_REQUEST_TIME, time);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (values.get(PIN_RESPONSE_LNG) == null) {
            values.put(PIN_RESPONSE_LNG, lng);
            values.put(PIN_RESPONSE_LAT, lat);
            values.put(PIN_RESPONSE_STATE, state);
            values.put(PIN_RESPONSE_TIME, time);
        }
    }

    public synchronized void recordPinResult1(double lng, double lat) {
        // Guarded on the latitude key; since both coordinates are written together, either key
        // shows the slot is filled.
        if (values.get(PIN_RESULT_LAT1) == null) {
            values.put(PIN_RESULT_LAT1, lat);
            values.put(PIN_RESULT_LNG1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (values.get(PIN_RESULT_LAT2) == null) {
            values.put(PIN_RESULT_LAT2, lat);
            values.put(PIN_RESULT_LNG2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (values.get(PIN_RESULT_LAT3) == null) {
            values.put(PIN_RESULT_LAT3, lat);
            values.put(PIN_RESULT_LNG3, lng);
        }
    }

    /**
     * Reports on every call, not only the first; after the first report, later calls only refill
     * defaults, which changes nothing already present.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (values.get(ANNOTATION_UPDATE_LNG) == null) {
            values.put(ANNOTATION_UPDATE_LNG, lng);
            values.put(ANNOTATION_UPDATE_LAT, lat);
            values.put(ANNOTATION_UPDATE_TIME, time);
        }
        // 上位后补齐缺省值并上报
        fillDefaultsAndReport();
    }

    public synchronized void recordProductId(int productId) {
        if (values.get(PRODUCTID) == null) {
            values.put(PRODUCTID, productId);
            values.put(ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstErr(int code) {
        if (values.get(LOC_FIRST_ERR_CODE) == null) {
            values.put(LOC_FIRST_ERR_CODE, code);
            values.put(LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int code) {
        if (values.get(LOCATIONPOI_RESPONSE_CODE) == null) {
            values.put(LOCATIONPOI_RESPONSE_CODE, code);
            values.put(LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Starts a new round: all samples are dropped and the next fillDefaultsAndReport sends again.
     */
    public synchronized void reset() {
        values.clear();
        reported = false;
    }

    /**
     * Only these ten time keys get defaults; coordinates, codes, vendor and launch keys are sent
     * only if recorded. For example, with MAP_SHOW_TIME never recorded, the event carries
     * map_show_time=-1.
     */
    public synchronized void fillDefaultsAndReport() {
        if (values.get(MAP_CREATE_TIME) == null) {
            values.put(MAP_CREATE_TIME, -1);
        }
        if (values.get(MAP_INITIALIZE_TIME) == null) {
            values.put(MAP_INITIALIZE_TIME, -1);
        }
        if (values.get(LOC_FIRST_SHOW_TIME) == null) {
            values.put(LOC_FIRST_SHOW_TIME, -1);
        }
        if (values.get(MAP_SHOW_TIME) == null) {
            values.put(MAP_SHOW_TIME, -1);
        }
        if (values.get(PIN_REQUEST_TIME) == null) {
            values.put(PIN_REQUEST_TIME, -1);
        }
        if (values.get(PIN_RESPONSE_TIME) == null) {
            values.put(PIN_RESPONSE_TIME, -1);
        }
        if (values.get(ANNOTATION_UPDATE_TIME) == null) {
            values.put(ANNOTATION_UPDATE_TIME, -1);
        }
        if (values.get(ADD_PRODUCTID_TIME) == null) {
            values.put(ADD_PRODUCTID_TIME, -1);
        }
        if (values.get(LOC_FIRST_ERR_TIME) == null) {
            values.put(LOC_FIRST_ERR_TIME, -1);
        }
        if (values.get(INTERNAL_MAP_INITIALIZED_TIME) == null) {
            values.put(INTERNAL_MAP_INITIALIZED_TIME, -1);
        }

        // Defaults are filled even after reporting, but the event itself goes out once per round.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            // The whole map is attached, so every recorded key, not only the defaulted ones,
            // becomes an attribute.
            event.putAllAttrs(values);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }
}
