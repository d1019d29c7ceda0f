/*
 * Holds one filter option read from JSON, with its child options nested in valueList, and makes
 * copies of itself through the Cloneable path.
 */
package com.sdk.poibase.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * description：筛选项数据Info
 * <p>
 */
public class FilterItemInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = -7064787639019190877L;

    // 选项名
    @SerializedName("name")
    public String name;
    // 分类所属参数
    @SerializedName("param_name")
    public String paramName;
    // 默认选择项
    @SerializedName("selected")
    public boolean selected;
    // 参数类型，多选 or 单选或平铺
    @SerializedName("multi_choice")
    public int multiChoice;
    @SerializedName("show_able")
    public boolean showAble;
    @SerializedName("max_level")
    public int maxLevel;
    // 透传参数
    @SerializedName("extend")
    public String extend;
    // 子选项数据
    @SerializedName("value_list")
    public ArrayList<FilterItemInfo> valueList;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copyItem, so no exception reaches the caller.
        return copyItem();
    }

    /**
     * Returns a shallow copy made by Object.clone, so the copy shares the same valueList instance:
     * adding or removing children on either object changes both. If cloning throws, the trace is
     * printed and null is returned.
     */
    public FilterItemInfo copyItem() {
        FilterItemInfo baseInfo = null;
        try {
            baseInfo = (FilterItemInfo) super.clone();
        } catch (CloneNotSupportedException exception) {
            exception.printStackTrace();
        }
        return baseInfo;
    }
}
