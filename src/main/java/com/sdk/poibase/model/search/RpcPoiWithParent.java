/*
 * Pairs a POI with its parent POI. The getters return each one's base_info, or null when the POI
 * or its base_info is absent.
 */
package com.sdk.poibase.model.search;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

public class RpcPoiWithParent implements Serializable {
    private static final long serialVersionUID = 1636134742927150084L;

    public RpcPoi parentPoi;

    public RpcPoi currentPoi;

    public RpcPoiBaseInfo getCurrentBaseInfo() {
        return currentPoi != null && currentPoi.base_info != null
                ? currentPoi.base_info
                : null;
    }

    public RpcPoiBaseInfo getParentBaseInfo() {
        return parentPoi != null && parentPoi.base_info != null
                ? parentPoi.base_info
                : null;
    }
}
