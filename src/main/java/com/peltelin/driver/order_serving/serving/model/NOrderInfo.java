/*
 * Order being served, filled by Gson from the order detail data and read through ServingState. The
 * status checks derive their answers from mStatus alone. Each ServingState property that the
 * detail does not carry returns a fixed false, 0 or null, so callers must cope with null from
 * getCountdown, getStartPoi and getEndPoi.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.serving.model.ServingState;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The order being served, as the order detail gives it; the serving state the app reads.
 * Status: 1 = to the pick-up, 2 = arrived, 3 = passenger picked up, 4 = in trip, 5 = finished, 7 = cancelled (as
 * StatusBroadcaster sends them).
 */
public class NOrderInfo implements Serializable, ServingState {

    /**
     * Null when the JSON has no oid, and returned as is by getOrderId.
     */
    @SerializedName("oid")
    public String mOrderId;

    @SerializedName("status")
    public int mStatus;

    @SerializedName("order_type")
    public int mOrderType;

    @SerializedName("business_id")
    public int mBusinessId;

    @SerializedName("travel_id")
    public String mTravelId;

    /** Where the passenger is picked up. */
    @SerializedName("from_lat")
    public double mFromLat;

    @SerializedName("from_lng")
    public double mFromLng;

    @SerializedName("from_name")
    public String mFromName;

    @SerializedName("to_lat")
    public double mToLat;

    @SerializedName("to_lng")
    public double mToLng;

    @SerializedName("to_name")
    public String mToName;

    @SerializedName("passenger_id")
    public String mPassengerId;

    /** Whether the end-charge behaviour near the destination may be monitored (server flag). */
    @SerializedName("is_monitor")
    public int mIsMonitor;

    /**
     * Only the exact value 1 allows monitoring; 0 from a missing is_monitor field, or any other
     * value, answers false.
     */
    public boolean canMonitor() {
        return mIsMonitor == 1;
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public int getOrderStatus() {
        return mStatus;
    }

    @Override
    public int getOrderType() {
        return mOrderType;
    }

    @Override
    public int getBusinessId() {
        return mBusinessId;
    }

    @Override
    public String getTravelId() {
        return mTravelId;
    }

    @Override
    public boolean isPassengerOnBoard() {
        // True for status 3 and 4 only; status 2 and status 5 both answer false.
        return mStatus == 3 || mStatus == 4;
    }

    @Override
    public boolean isOrderStarted() {
        // Any status from 4 up counts as started, so a finished order at 5 and a cancelled one at
        // 7 also answer true here.
        return mStatus >= 4;
    }

    @Override
    public boolean isOrderFinished() {
        // Only 5 and 7 count; any other value, such as 6, answers false.
        return mStatus == 5 || mStatus == 7;
    }

    @Override
    public boolean isCancelable() {
        // Any status below 4 is cancelable, including 0 when the JSON has no status field.
        return mStatus < 4;
    }

    // What the order detail does not carry
    @Override
    public boolean isPaid() {
        // This answer and the constant answers below do not depend on the parsed fields.
        return false;
    }

    @Override
    public boolean isRated() {
        return false;
    }

    @Override
    public boolean isReassigned() {
        return false;
    }

    @Override
    public boolean isShareable() {
        return false;
    }

    @Override
    public boolean isNavigating() {
        return false;
    }

    @Override
    public boolean isSafetyEnabled() {
        return false;
    }

    @Override
    public boolean isChatEnabled() {
        return false;
    }

    @Override
    public boolean isPhoneCallAllowed() {
        return false;
    }

    @Override
    public Countdown getCountdown() {
        return null;
    }

    @Override
    public boolean isDispatchPending() {
        return false;
    }

    @Override
    public int getPayStatus() {
        return 0;
    }

    @Override
    public MapServiceProvider.Poi getStartPoi() {
        return null;
    }

    @Override
    public MapServiceProvider.Poi getEndPoi() {
        return null;
    }

    @Override
    public boolean isHelpRequested() {
        return false;
    }

    @Override
    public boolean isSupportOnline() {
        return false;
    }

    @Override
    public boolean isCancelRequested() {
        return false;
    }

    @Override
    public boolean isRouteVisible() {
        return false;
    }
}
