/*
 * Serializable data holder that Gson fills from the JSON keys short_name, sub_entry and cid; it
 * has no behaviour beyond its public fields and string constants.
 */
package com.sdk.poibase.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopListInfo implements Serializable {
    /**
     * Plain string constants; nothing in this class reads them or compares them with the fields.
     */
    public static final String RECOMMEND_HISTORY = "recommend_history";
    public static final String RECOMMEND_SHADING = "recommend_shading";
    public static final String RECOMMEND_BUTTON = "recommend_button";
    public static final String SUG_QUERY_SUGGESTION = "sug_query_suggestion";
    public static final String SUG_QUERY_SEARCH = "sug_query_search";
    // 短名称代替
    @SerializedName("short_name")
    public String displayName;
    @SerializedName("sub_entry")
    public String subEntry;
    // topList置灰动态化cid
    @SerializedName("cid")
    public String cid;
}
