/*
 * Grab details, fixed at construction: order id, push token and pull type, passed through a
 * Parcel.
 */
package com.didi.sdk.business.core.broadorder.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 进入服务时带上的抢单信息
 */
public class TopSpeedInfo implements Parcelable {
    public final String oid;
    public final String pushToken;
    public final int pullType;

    public TopSpeedInfo(String oid, String pushToken, int pullType) {
        this.oid = oid;
        this.pushToken = pushToken;
        this.pullType = pullType;
    }

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel: two strings, then an int.
        dest.writeString(oid);
        dest.writeString(pushToken);
        dest.writeInt(pullType);
    }

    public static final Creator<TopSpeedInfo> CREATOR = new Creator<TopSpeedInfo>() {
        @Override
        public TopSpeedInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString gives oid and the
            // second gives pushToken.
            return new TopSpeedInfo(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public TopSpeedInfo[] newArray(int size) {
            return new TopSpeedInfo[size];
        }
    };
}
