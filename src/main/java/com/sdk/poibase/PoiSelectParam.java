/*
 * Carries the configuration and state for a POI selection flow. This covers the kind of address
 * being picked, the current start, end and waypoint selections, the city list, the search query,
 * many display switches and callbacks into the host. buildParamMap turns it into request
 * parameters by adding the host's token and user id from getUserInfoCallback, plus an optional
 * search flag, to the common map. copy and clone make a new instance through super.clone.
 * hasStartPoi and hasEndPoi report whether a pair holds a POI with valid base info.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {
    public static final String SCENE_PICKUPCONFIRM = "pickupconfirm";
    public static final String SCENE_CHANGE = "change";
    public static final String SCENE_DROPOFF_CONFIRM = "dropoff_confirm";

    private static final long serialVersionUID = 1743290509223551494L;

    /**
     * Shared zero default for the int flags isNeedCommon and isSearch.
     */
    public final static int VALUE_0 = 0;

    /**
     * Values for addressType, which starts at ADDRESS_TYPE_START.
     */
    public static final int ADDRESS_TYPE_START = 1;
    public static final int ADDRESS_TYPE_END = 2;
    public static final int ADDRESS_TYPE_HOME = 3;
    public static final int ADDRESS_TYPE_COMPANY = 4;
    public static final int ADDRESS_TYPE_WAYPOINT = 5;

    public static final int HEADER_SHOW_TYPE_DEFAULT = 1;
    public static final int HEADER_SHOW_TYPE_SEARCH = 2;
    public static final int HEADER_SHOW_TYPE_MAP = 3;
    public static final int HEADER_SHOW_TYPE_NONE = 4;

    public static final int SOURCE_TYPE_RECOMMEND = 1;
    public static final int SOURCE_TYPE_SUGGEST = 2;
    public static final int SOURCE_TYPE_MAP = 3;
    public static final int SOURCE_TYPE_HISTORY = 4;

    public static final int CONFIRM_PAGE_TYPE_PICKUP = 1;
    public static final int CONFIRM_PAGE_TYPE_DROPOFF = 2;

    public static final int REQUEST_PAGE_FIRST = 1;
    public static final int REQUEST_PAGE_SECOND = 2;

    /**
     * A value of 1 passes the positive check in buildParamMap, so is_search is sent.
     */
    public static final int IS_SEARCH_YES = 1;

    public static final int PLACE_TYPE_DEFAULT = 8;

    // 地址列表来源
    public String requestScene;

    public int addressType = ADDRESS_TYPE_START;
    public PoiSelectPointPair startPoiAddressPair; // 起点
    public PoiSelectPointPair endPoiAddressPair; // 终点

    public ArrayList<RpcPoi> recommends;
    public String query;
    public String primaryId;
    /**
     * The element type C is chosen by the caller. The setter and getter store and return the same
     * list reference, without copying it.
     */
    private ArrayList<C> cities; // 城市列表

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    public int city_id;
    public String city_name;

    public String searchHint;
    public String assist;

    public String wifiInfor;

    public String is_no_cache;
    public String is_test;
    public String mansearch;

    public boolean isShowStationInfo;
    public StationInfo stationInfo;

    public boolean isUseStationCardInConfirmPage = true;

    public boolean isUseStyleWithV5ForConfirmPage = false;

    @Deprecated public boolean isDispalyDestinationMapEntrance = false;
    public boolean isDispalyDestinationMapEntranceV6 = false;

    public String confirmEntrancePage;
    public int entranceDepartureConfirmPageType;
    public String entrancePageId;
    public boolean isShowTipsInDepartureConfirmPage = false;

    public static final String SCENE_HOME = "home";
    public static final String SCENE_COMPANY = "company";
    public static final String SCENE_ADDRESS = "address";
    public static final String SCENE_WAYPOINT = "waypoint";

    // 常用地址场景来源
    public static final String SCENE_HOMEPAGE = "homepage";
    public static final String SCENE_HOMEPAGE_NOMAP = "homepage_nomap";
    public static final String SCENE_PINCHECHE = "pincheche";
    public static final String SCENE_BOOK = "book";
    public static final String SCENE_SMALLMAPHOMEPAGE = "smallmaphomepage";

    public static final String SCENE_YUEGANG = "yuegang";

    public static final String SCENE_CONFIRMPAGE = "confirmpage";

    public static final String SCENE_PICK_AIRPORT = "pick_airport";
    public static final String SCENE_DROP_AIRPORT = "drop_ariport";


    //个人端下单入口
    public static final String SCENE_INDV_PICKUP = "indvpickup";
    public static final String SCENE_INDV_DESTINATION = "indvdestination";

    public static final String SCENE_AIRPORT_DESTINATION = "airport_destination";

    public static final String SCENE_PICKUPCONFIRM_LIST = "pickupconfirm_list";
    public static final String SCENE_DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";


    public static final String BABY_CAR = "baby_car";
    public static final String BUSINESS_CAR = "business_car";
    public static final String CALL_CAR = "call_car";
    public static final String DISABLE_CAR = "disable_car";
    public static final String INTERCITY_CARPOOL = "intercity_carpool";
    public static final String SELECT_DROPOFF_MAP = "select_dropoff_map";
    public static final String TRIP_ASSISTANT = "trip_assistant";
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";

    /**
     * headerShowType has no initializer, so it is 0. That matches none of the HEADER_SHOW_TYPE
     * constants (1 to 4) until a caller sets it.
     */
    public int headerShowType; // 显示类型
    public int requestPageNum;

    public String order_type = "0";   // 下单请求参数
    public String businessType = "";  // 业务类型（送机、接机等等）
    public String currentTraceId = "";
    public String textSearchSessionID = "";


    public int selectTime;
    public String departure_time; // 出发时间
    public String flightNo;

    public boolean showSelectCity = true;   //是否展示城市切换
    public boolean canSelectCity = true; //是否可以选择城市
    public boolean isSearchCityMode = false; //是否带搜索框的城市列表
    public boolean showCommonAddress = true; //是否展示常用地址
    public float fontScale = 0; //字体相对于系统的增长倍数
    public boolean isCrossCity = false;
    public boolean showAllCity = false; //展示全部城市，不需要隐藏退出禁用城市
    public boolean hideHomeCompany = false; //隐藏常用地址的家和公司
    public boolean isShowCommonAddress = false;// 是否显示常用地址列表
    public boolean isShowLocation = false;
    public FenceInfo recFenceInfo; //推荐电子围栏

    public int placeType = PLACE_TYPE_DEFAULT;
    public boolean isShowCityIndexControlView = true; // 是否显示右侧城市索引

    public int isNeedCommon = VALUE_0;

    /**
     * Source-retention marker annotations with no members. The compiler discards them, and they
     * place no limit on the int values themselves.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddressTypeDef {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HeaderShowTypeDef {
    }

    public ManagerCallback managerCallback;
    public CommonAddressCallback commonAddressCallback;
    public CommonAddressControlType commonAddressControlType;
    public GetUserInfoCallback getUserInfoCallback;
    public SearchTextCallback searchTextCallback;

    public boolean isConfirmed = false;



    // 用户编辑设置的途经点
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    // 途经点相关参数
    public boolean isShowWayPointNewGuidebubble = false; // 是否展示途经点新手leading气泡

    public boolean isDisplayTrafficReport = true; // 二次推荐是否展示拥堵


    public boolean isShowWayPointCompleteButton = false; // 是否展示 途经点完成按钮
    public boolean isNeedEnableClickCityTopTab = false; //出发地选择城市 判定支持列表时 是否可点击顶部页签

    public boolean showAddressSwitch = true;
    public boolean isSupportRespectOldMode = false;


    /**
     * Sent as is_search only when positive; the default 0 leaves the key out.
     */
    public int isSearch = VALUE_0;

    public @interface DropAirportAnnotation {
    }

    /**
     * Delegates to copy, so a failed clone comes back as null instead of as the declared
     * exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * True only when the start pair exists and holds a non-null RpcPoi with valid base info.
     * hasEndPoi applies the same test to the end pair.
     */
    public boolean hasStartPoi() {
        return this.startPoiAddressPair != null && this.startPoiAddressPair.hasRpcPoi();
    }

    public boolean hasEndPoi() {
        return this.endPoiAddressPair != null && this.endPoiAddressPair.hasRpcPoi();
    }

    /**
     * Relies on super.clone for the field copy and duplicates none of the reference fields itself.
     * Lists, pairs and callbacks are therefore shared with the original unless super.clone copies
     * them. On CloneNotSupportedException it prints the stack trace and returns null.
     */
    public PoiSelectParam copy() {
        PoiSelectParam copyParam = null;
        try {
            copyParam = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copyParam;
    }

    /**
     * Token and user id are each added only when the callback returns a non-empty value, and they
     * replace any common entries with the same name. getToken is called twice, once for the check
     * and once for the value.
     */
    public Map<String, Object> buildParamMap(Context context) {
        Map<String, Object> map = buildCommonParamMap(context);
        if (null != getUserInfoCallback) {
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                map.put("token", getUserInfoCallback.getToken());
            }
            if (!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                map.put("user_id", getUserInfoCallback.getUserId());
            }
        }
        if (isSearch > 0) {
            map.put("is_search", isSearch);
        }
        return map;
    }

    /**
     * Returns an empty string when there is no callback, otherwise whatever the callback returns.
     */
    public String getUserId() {
        if (null != getUserInfoCallback) {
            return getUserInfoCallback.getUserId();
        }
        return "";
    }

    /**
     * Returns a new empty map on every call, so callers can fill it without affecting one another.
     */
    public HashMap<String, Object> createExtraMap() {
        return new HashMap<>();
    }

}
