/*
 * Carries the result of a search back to the caller: the chosen address with its parent, waypoint
 * details, flags for how the search was triggered, where to jump next, a request code and the
 * parameters the search started with. The string constants name result keys and entry sources.
 */
package com.sdk.poibase.model.search;

import com.sdk.poibase.AddressParam;

import java.io.Serializable;

public class SearchResult implements Serializable {
    private static final long serialVersionUID = -1740750775605478279L;

    public static final String SEARCH_RESULT = "search_result";
    public static final String EXTRA_SEARCH_RESULT = "ExtraSearchResult";
    public static final String VOICE_ASSISTANT = "voice_assistant";
    public static final String LINE = "line";
    public static final String TOP_LIST = "top_list";
    public static final String NAV = "nav";
    // 详情
    public static final String DETAIL = "detail";
    public static final int TYPE_DEFAULT = 1;

    /**
     * Stays at TYPE_DEFAULT (1) unless the caller sets another value.
     */
    public int type = TYPE_DEFAULT;
    public RpcPoiWithParent address;
    public WayPointInfo wayPointInfo;
    public boolean isRec;
    // 是否点击收藏按钮触发的搜索
    public boolean isCollection;

    // 跳转类型， 是跳转详情页还是首页
    public String jumpType;
    public String openType;
    // 指定<道路，道路>、<建筑物，道路>结果，外部指定跳转
    public TopListInfo topListInfo;
    public int requestCode;

    /*** 一键开启主页房源 reqId, ***/
    public String openAddressKey;
    /**
     * 搜索时候带入的参数
     */
    public AddressParam searchParam;

    /**
     * Leaves out openType, topListInfo and searchParam, so log lines built from this never show
     * them.
     */
    @Override
    public String toString() {
        return "SearchResult{"
                + "type=" + type
                + ", address=" + address
                + ", wayPointInfo=" + wayPointInfo
                + ", isRec=" + isRec
                + ", isCollection=" + isCollection
                + ", jumpType='" + jumpType + '\''
                + ", requestCode=" + requestCode
                + ", openAddressKey=" + openAddressKey
                + '}';
    }
}
