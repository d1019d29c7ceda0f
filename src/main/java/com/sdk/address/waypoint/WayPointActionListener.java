/*
 * Callback contract for a waypoint editing flow, reporting its start, finish, clearing, marker
 * changes and waypoint updates.
 */
package com.sdk.address.waypoint;

import android.widget.EditText;

import com.sdk.poibase.AddressParam;

public interface WayPointActionListener {

    void onStart();

    void onFinish();

    void updateWayPoint(int index, AddressParam param, String tag);

    /**
     * Unlike the other updateWayPoint overloads, this one takes no index and carries a refresh
     * flag.
     */
    void updateWayPoint(boolean isRefresh, EditText editText);

    void onClear();

    void updateWayPoint(int index, String tag);

    void onMarkersChanged();
}
