package com.didi.map.sug.business.data;

import com.sdk.poibase.model.HttpResultBase;

import java.util.ArrayList;

/** The places at a position, nearest first, as the reverse geocoding answers them. */
public class ReverseAddress extends HttpResultBase {
    public ArrayList<POI> result;
}
