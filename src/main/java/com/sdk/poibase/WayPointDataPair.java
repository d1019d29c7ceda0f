/*
 * Holds one waypoint: the chosen POI and its city, its address type, whether it has been passed,
 * whether it can be edited, and a source tag such as SOURCE_TYPE_REC or SOURCE_TYPE_SUG.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class WayPointDataPair implements Serializable {

    private static final long serialVersionUID = 44383079964702234L;

    public int addressType; // 地址类型(出发地，目的地...)
    /*
     * 是否经过地点
     */
    public boolean isHasPass = false;

    public RpcPoi rpcPoi; // poi数据

    /*
     * 是否可编辑
     */
    public boolean isEnableEdit = true;

    /*
     * 途经点来源
     */
    public String sourceType = "";

    public RpcCity rpcCity;

    public static String SOURCE_TYPE_REC = "rec"; // 来源是推荐

    public static String SOURCE_TYPE_SUG = "sug"; // 来源是sug

    /**
     * Leaves isEnableEdit true, sourceType empty and rpcCity null.
     */
    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }

    public WayPointDataPair() {

    }

    /**
     * Prints only the address type and the POI, with the POI labelled mRpcPoi.
     */
    @Override
    public String toString() {
        return "WayPointDataPair{" + "addressType=" + addressType + ", mRpcPoi=" + rpcPoi + '}';
    }
}
