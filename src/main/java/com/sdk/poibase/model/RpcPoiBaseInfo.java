/*
 * Serializable base fields of a poi, such as ids, names, coordinates, city, country, tags and
 * display values, with a shallow copy and a conversion to RpcCity.
 */
package com.sdk.poibase.model;

import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;
import java.util.List;

public class RpcPoiBaseInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    public String poi_id;
    public String displayname;
    public String fullname;
    public String address;
    public String addressAll;
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public int countryId;
    public String countryCode;
    public String srctag;
    public String searchId;
    public List<RpcPoiBaseInfoTag> poi_tag;
    public String coordinate_type;
    public int walkDistance;
    public int walkTime;
    public String confirmPopReason;
    public int confirmPop;
    public int textType;
    public int countDownTime;
    public int is_recommend_absorb;

    /**
     * Object.clone is shallow, so the copy shares the poi_tag list with the original; the catch is
     * not reached because the class implements Cloneable.
     */
    public RpcPoiBaseInfo copy() {
        try {
            return (RpcPoiBaseInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Narrows the double coordinates to float, which keeps only about 7 significant digits; for
     * example 116.397128 can come back as 116.39713. RpcCity fields other than id, name and
     * coordinates keep their defaults.
     */
    public RpcCity toCity() {
        RpcCity city = new RpcCity();
        city.cityId = city_id;
        city.name = city_name;
        city.lat = (float) lat;
        city.lng = (float) lng;
        return city;
    }

    @Override
    public String toString() {
        return "RpcPoiBaseInfo{poi_id=" + poi_id + ", displayname=" + displayname + ", address=" + address
                + ", lat=" + lat + ", lng=" + lng + ", city_id=" + city_id + ", city_name=" + city_name + '}';
    }
}
