/*
 * Serializable poi record with base info, extended info, nested sub-pois, a search id and
 * save-time stamps.
 */
package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RpcPoi implements Serializable {
    private static final long serialVersionUID = 1L;

    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public ArrayList<RpcPoi> sub_poi_list;
    public String searchId;
    public long curTimeMills;
    public int status;
    public long saveTime;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    public boolean hasBaseInfo() {
        return base_info != null;
    }

    // a poi is usable when it has a position
    public boolean isBaseInfoValid() {
        // Only the exact point (0, 0) counts as no position; for example lat 0 with lng 116.4 is
        // still valid.
        return base_info != null && (base_info.lat != 0 || base_info.lng != 0);
    }

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + ", searchId=" + searchId + '}';
    }
}
