package com.didi.map.sug.business.data;

import com.sdk.poibase.model.HttpResultBase;

import java.util.ArrayList;

/** The places that match a text search. */
public class QueryAddress extends HttpResultBase {
    public String search_id;
    public ArrayList<POI> result;
}
