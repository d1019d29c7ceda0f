/*
 * Holds two texts read from JSON, one for the regular state and one for the selected state.
 */
package com.sdk.poibase.model.search;

import com.google.gson.annotations.SerializedName;

/**
 * descri：状态文案
 */
public class StateText {
    @SerializedName("regular")
    public String regular;
    @SerializedName("selected")
    public String selected;
}
