/*
 * One tag on a poi, holding only its name.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoiBaseInfoTag implements Serializable {
    public String name;
}
