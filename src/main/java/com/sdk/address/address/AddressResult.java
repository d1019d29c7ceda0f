/*
 * Serializable so it can be carried in an Intent extra back to the caller.
 */
package com.sdk.address.address;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;

/**
 * 地址选择结果，以 "ExtraAddressResult" 返回
 */
public class AddressResult implements Serializable {
    public int type;
    public RpcPoi address;
    public boolean isRec;
}
