/*
 * Draws the device position on a map as two markers: an avatar, and an arrow beneath it that turns
 * with the heading. Positions come from a location SDK listener and headings from an orientation
 * sensor. startLocationUpdates registers both sources, stopLocationUpdates removes them, and
 * destroy also takes the markers off the map. Markers are only created once setMap has supplied a
 * map; until then updates just record the last location.
 */
package com.sdk.address;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;

/**
 * 输出当前位置及朝向箭头图标
 *
 */
public class LocationMarkerController implements com.didi.common.sensor.OrientationListener
{
    /**
     * Null until setMap is called and again after destroy; while null, no marker is created.
     */
    private Map map;
    private Context context;
    private com.didichuxing.bigdata.dp.locsdk.DIDILocationListener locationListener;
    private DIDILocation lastLocation;

    /**
     * Both markers are built lazily on the first location after a map is set, then only moved.
     */
    private Marker avatorMarker;
    private MarkerOptions avatorOptions;
    private Marker arrowMarker;
    private MarkerOptions arrowOptions;

    public LocationMarkerController(Context context) {
        this.context = context;

        // A 0.5/0.5 anchor centres the icon on the coordinate; zIndex 1 keeps the arrow under the
        // avatar at zIndex 2.
        arrowOptions = new MarkerOptions();
        arrowOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(context.getResources(), R.drawable.poi_one_address_location_arrow)));
        arrowOptions.anchor(0.5f, 0.5f);
        arrowOptions.title("location");
        arrowOptions.zIndex(1);

        avatorOptions = new MarkerOptions();
        avatorOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(context.getResources(), R.drawable.poi_one_address_location_avator)));
        avatorOptions.anchor(0.5f, 0.5f);
        avatorOptions.title("location");
        avatorOptions.zIndex(2);

        initLocationListener();
    }

    /**
     * Location errors and status changes are ignored; only new fixes reach updateLocation.
     */
    private void initLocationListener() {
        locationListener = new com.didichuxing.bigdata.dp.locsdk.DIDILocationListener() {
            @Override
            public void onLocationError(int errNo, ErrInfo error) {

            }

            @Override
            public void onLocationChanged(DIDILocation location) {
                updateLocation(location);
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        };
    }
    /**
     * lastLocation is stored before the null check, so a null update makes getLastLocation return
     * null too.
     */
    public void updateLocation(DIDILocation location) {
        lastLocation = location;
        if (location == null) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The position is compared first so an unchanged fix does not move the marker again; the
        // options copy is kept in step with the marker.
        if (avatorMarker != null) {
            if (!latLng.equals(avatorMarker.getPosition())) {
                avatorOptions.position(latLng);
                avatorMarker.setPosition(latLng);
            }
        } else if (map != null) {
            avatorOptions.position(latLng);
            avatorMarker = map.addMarker(avatorOptions);
        }

        if (arrowMarker != null) {
            if (!latLng.equals(arrowMarker.getPosition())) {
                arrowOptions.position(latLng);
                arrowMarker.setPosition(latLng);
            }
        } else if (map != null) {
                arrowOptions.position(latLng);
                arrowMarker = map.addMarker(arrowOptions);
        }
    }

    public DIDILocation getLastLocation() {
        return lastLocation;
    }


    /**
     * The heading is compared without wrapping: with the arrow at 10, 14 is ignored (difference 4)
     * and 16 rotates it (difference 6); 359 against 1 gives 358 and also rotates.
     */
    @Override
    public void onOrientationChanged(float newDeg, float s, float e) {
        if (arrowOptions != null && arrowMarker != null) {
            // Only rotate the arrow when the heading changed by more than 5 degrees
            if (Math.abs(newDeg - arrowMarker.getRotation()) > 5) {
                arrowOptions.rotation(newDeg);
                arrowMarker.setRotation(arrowOptions.getRotation());
                arrowMarker.setFlat(arrowOptions.isFlat());
            }
        }
    }

    /**
     * Only stores the map; markers appear on the next location update.
     */
    public void setMap(Map map) {
        this.map = map;
    }

    /**
     * Uses the default update option tagged with its own module key, and registers this object for
     * orientation changes.
     */
    public void startLocationUpdates() {
        DIDILocationManager manager = DIDILocationManager.getInstance(context);
        DIDILocationUpdateOption option = manager.getDefaultLocationUpdateOption();
        option.setModuleKey("sug_destination");
        manager.requestLocationUpdates(locationListener, option);
        com.didi.common.sensor.OrientationManager.getInstance(context).addOrientationListener(this);
    }

    public void stopLocationUpdates() {
        DIDILocationManager.getInstance(context).removeLocationUpdates(locationListener);
        com.didi.common.sensor.OrientationManager.getInstance(context).removeOrientationListener(this);
    }

    /**
     * Markers are removed through the map before the map reference is cleared.
     */
    public void destroy() {
        stopLocationUpdates();
        if (arrowMarker != null) {
            map.remove(arrowMarker);
            arrowMarker = null;
        }
        if (avatorMarker != null) {
            map.remove(avatorMarker);
            avatorMarker = null;
        }
        locationListener = null;
        map = null;
    }
}
