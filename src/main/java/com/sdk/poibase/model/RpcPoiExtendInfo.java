/*
 * Optional extra poi data: logo url, operation type, business district, address attribute ranges,
 * distance text and a start bubble.
 */
package com.sdk.poibase.model;

import com.sdk.poibase.model.poi.AddressAttribute;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.io.Serializable;
import java.util.List;

public class RpcPoiExtendInfo implements Serializable {
    public String pre_logo_url;
    public String pointOpType;
    public String business_district;
    public List<AddressAttribute> address_attribute;
    public String distance;
    public StartBubbleInfo startBubbleInfo;
}
