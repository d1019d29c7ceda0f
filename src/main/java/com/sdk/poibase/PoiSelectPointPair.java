/*
 * Pairs a selected POI with its address type, source type and city, and offers a validity check
 * and a copy.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class PoiSelectPointPair implements Serializable, Cloneable {
    private static final long serialVersionUID = -8924097149589702118L;

    public int addressType; // 地址类型(出发地，目的地...)
    public RpcPoi rpcPoi; // poi数据
    public int sourceType;

    public RpcCity rpcCity;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public PoiSelectPointPair() {
    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    /**
     * Requires a non-null rpcPoi whose base info is valid, so a pair built with the no-argument
     * constructor reports false.
     */
    public boolean hasRpcPoi() {
        return this.rpcPoi != null && this.rpcPoi.isBaseInfoValid();
    }

    /**
     * Copies through super.clone without duplicating rpcPoi or rpcCity, so the copy shares them.
     * If cloning fails it prints the stack trace and returns null, which clone passes on.
     */
    public PoiSelectPointPair copy() {
        PoiSelectPointPair copyParam = null;
        try {
            copyParam = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copyParam;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" + "addressType=" + addressType + ", rpcPoi=" + rpcPoi
                + ", sourceType=" + sourceType + ", rpcCity=" + rpcCity + '}';
    }
}
