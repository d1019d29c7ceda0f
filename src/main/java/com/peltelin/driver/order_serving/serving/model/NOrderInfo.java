package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The order being served. */
public class NOrderInfo implements Serializable {

    @SerializedName("oid")
    public String mOrderId;

    @SerializedName("to_lat")
    public double mToLat;

    @SerializedName("to_lng")
    public double mToLng;

    /** Whether the end-charge behaviour near the destination may be monitored (server flag). */
    @SerializedName("is_monitor")
    public int mIsMonitor;

    public boolean canMonitor() {
        return mIsMonitor == 1;
    }
}
