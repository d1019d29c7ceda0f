/*
 * Declares what a tracked map marker exposes: its MapMarker, and overloads of set that take a
 * position, resource id, icon, rotation, alpha with a gap, visibility or animation. It also offers
 * remove, clear and setPosition.
 */
package com.didi.map.sdk.sharetrack;

import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapMarker;
import com.didi.map.sdk.sharetrack.model.MarkerAnimation;

public interface TrackMarker {
    MapMarker getMarker();

    void set(LatLng position);

    void set(int resId);

    void set(BitmapDescriptor icon);

    void set(float rotate);

    void set(float alpha, float gap);

    void set(boolean visible);

    void remove();

    void clear();

    void set();

    void set(MarkerAnimation animation);

    void setPosition(LatLng position);
}
