/*
 * Tracks passenger positions on the driver's map. It keeps one entry per passenger id, and each
 * entry holds a map marker and an optional label marker. All entries sit in one shared list that
 * also serves as the lock for every change to the list. addPassengerMarkers checks each
 * passenger's fix for age, zero coordinates and distance from the driver, then either creates or
 * moves that passenger's marker through upsertPassengerMarker or drops the entry.
 * removeInvalidPassengerMarkers prunes ids missing from a newer passenger list, and
 * removePassengerMarkers clears everything.
 */
package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import com.didi.common.navigation.data.LocationInfo;
import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.nav.sdk.R;
import com.didi.nav.sdk.common.utils.PassengerMarkerLayer;
import com.didi.nav.sdk.common.utils.NavLogger;
import com.didi.nav.sdk.driver.utils.BitmapUtils;
import com.didi.nav.sdk.driver.utils.CoordinateUtils;
import com.didi.nav.sdk.driver.utils.DriverHelper;
import com.didi.nav.sdk.driver.utils.LocationUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PassengerMarkerManager {
    private static String TAG = "MarkerManager";
    private PassengerMarkerLayer layer;
    /**
     * Entries are added only by getOrCreateEntry, which first searches by id, so each id appears
     * at most once. The list object is also the monitor for the synchronized blocks below.
     */
    private List<PassengerMarkerEntry> entries = new ArrayList<PassengerMarkerEntry>();
    private Context context;

    /**
     * 构造函数
     */
    public PassengerMarkerManager(Context ctx, MapController map) {
        this.context = ctx;
        // The layer is used only to create new markers; moving a marker, changing its icon and
        // removing it go through the Marker itself.
        this.layer = new PassengerMarkerLayer(ctx, map);
    }

    /**
     * 获取所有乘客marker
     */
    public List<Marker> getMarkers() {
        // A fresh list is built on each call, and it holds a null element for every entry that has
        // no marker yet or whose marker was removed.
        List<Marker> markers = new ArrayList<Marker>();
        if(entries != null && entries.size() > 0) {
            for(PassengerMarkerEntry passengerMarkerEntry : entries) {
                if(passengerMarkerEntry != null) {
                    markers.add(passengerMarkerEntry.marker);
                }
            }
        }
        return markers;
    }

    /**
     * 删除所有乘客marker
     */
    public void removePassengerMarkers() {
        // The whole teardown runs under the list lock, so no lookup or upsert can see a
        // half-cleared list.
        synchronized (entries) {
            if (entries == null || entries.isEmpty()) {
                return;
            }
            PassengerMarkerEntry entry;
            for (Iterator it = entries.iterator(); it.hasNext(); ) {
                entry = (PassengerMarkerEntry)it.next();
                // Each marker and label marker is removed from the map and its reference is
                // cleared before the list is emptied, so any entry still held elsewhere no longer
                // points at a removed marker.
                NavLogger.logInfo(TAG, TAG + "==removePassengerMarkers:" + entry.passengerId);
                if (entry.marker != null) {
                    entry.marker.remove();
                    entry.marker = null;
                }
                if (entry.labelMarker != null) {
                    entry.labelMarker.remove();
                    entry.labelMarker = null;
                }
            }
            entries.clear();
        }
    }

    /**
     * 删除不在列表中的乘客marker
     */
    public void removeInvalidPassengerMarkers(List<PassengerInfo> pis) {
        NavLogger.logInfo(TAG, TAG + "removeInvildPassengerMarkers start");
        synchronized (entries) {
            if (entries == null) {
                return;
            }
            boolean isFind = false;
            // The loop walks backwards so that entries.remove(i - 1) only shifts indices already
            // visited; with three entries, removing index 2 still leaves index 1 valid.
            for (int i = entries.size(); i > 0; i--) {
                PassengerMarkerEntry entry = entries.get(i - 1);
                if (entry == null) {
                    continue;
                }
                NavLogger.logInfo(TAG, TAG + "removeInvildPassengerMarkers list:" + entry.passengerId);
                isFind = false;
                // A null or empty pis leaves isFind false for every entry, so all entries are
                // removed.
                if (pis != null && pis.size() > 0) {
                    for (PassengerInfo p : pis) {
                        // This match ignores case, while getOrCreateEntry matches ids exactly.
                        if (p.getPassengerId().equalsIgnoreCase(entry.passengerId)) {
                            NavLogger.logInfo(TAG, "exist passenger id： " + entry.passengerId);
                            isFind = true;
                            break;
                        }
                    }
                }
                if (!isFind) {
                    if (entry.marker != null) {
                        entry.marker.remove();
                        entry.marker = null;
                        NavLogger.logInfo(TAG, "removeMarkerSet : ok");
                    }
                    entries.remove(i - 1);
                    NavLogger.logInfo(TAG, "removeMarkerSet : " + entry.passengerId);
                }
            }
        }
    }

    /**
     * 以乘客ID查找或创建entry
     */
    private PassengerMarkerEntry getOrCreateEntry(String passengerId) {
        // Callers treat a null result as "skip this passenger".
        if (TextUtils.isEmpty(passengerId)) {
            return null;
        }
        PassengerMarkerEntry ret = null;
        synchronized (entries) {
            if (entries != null) {
                Iterator<PassengerMarkerEntry> entryIt = entries.iterator();
                while (entryIt.hasNext()) {
                    PassengerMarkerEntry entry = entryIt.next();
                    if (entry == null) {
                        continue;
                    }
                    // An exact, case-sensitive match; the first non-null entry with an equal id is
                    // reused.
                    if (passengerId.compareTo(entry.passengerId) == 0) {
                        ret = entry;
                        break;
                    }
                }
            } else {
                entries = new ArrayList<PassengerMarkerEntry>();
            }
            if (ret == null) {
                // The new entry is registered at once, so the next call with the same id returns
                // this same object.
                ret = new PassengerMarkerEntry(passengerId);
                entries.add(ret);
            }
            return ret;
        }
    }

    /**
     * 删除并释放entry，entry从entries移除
     */
    private void removeEntry(PassengerMarkerEntry entry) {
        // Java monitors are reentrant, so this call works when addPassengerMarkers already holds
        // the lock.
        synchronized (entries) {
            if (entry == null) {
                return;
            }
            if (entry.marker != null) {
                entry.marker.remove();
                entry.marker = null;
                NavLogger.logInfo(TAG, "removeMarkerSet : " + entry.passengerId);
            }
            // An entry that is not in the list only has its marker released.
            if (entries != null && entries.contains(entry)) {
                entries.remove(entry);
            }
        }
    }


    public void updateNightMode(boolean night) {
        if (entries == null) {
            return;
        }
        for (PassengerMarkerEntry entry : entries) {
            // Each entry decides on its own whether its icon changes; see updateIcon.
            updateIcon(entry, night);
        }
    }

    private void updateIcon(PassengerMarkerEntry entry, boolean night) {
        if (entry == null || entry.marker == null) {
            return;
        }
        // 仅状态为0的乘客marker随昼夜模式切换图标
        if (entry.status == 0) {
            // The cached isNight flag means the resource is decoded only when the mode actually
            // flips.
            if (entry.isNight != night) {
                entry.isNight = night;
                BitmapDescriptor bd =
                        BitmapDescriptorFactory.fromResource(night ? R.drawable.maprouter_passenger_icon_night_1 : R.drawable.maprouter_passenger_icon_1);
                if (bd != null) {
                    Bitmap bm = BitmapUtils.resizeBitmap(context, bd.getBitmap(context));
                    // Passing the bitmap's own size makes the thumbnail step a same-size
                    // conversion instead of a rescale.
                    BitmapDescriptor icon = createIconDescriptor(bm, bm.getWidth(), bm.getHeight());
                    if (icon != null) {
                        entry.marker.setIcon(icon);
                    }
                }
            }
        }
    }

    public void addPassengerMarkers(List<PassengerInfo> pis, int zOrder, LatLng ownerDriverLatLng, boolean night, boolean isRealTime, String extra) {
        if (pis == null || pis.size() == 0) {
            return;
        }
        // zOrder, night and isRealTime are passed through to each passenger that is shown; extra
        // goes only to the event record.
        NavLogger.logInfo(TAG, TAG + ",addPassengerMarkers:start, size:" + pis.size() + ", startPos:" + ownerDriverLatLng + ", isNight:" + night+", isFullNav:"+isRealTime);
        PassengerMarkerEntry entry;
        synchronized (entries) {
            for (int i = 0; i < pis.size(); i++) {
                PassengerInfo pi = pis.get(i);
                if (pi == null) {
                    NavLogger.logError(TAG, "addPassengerMarkers:fail:pi is null, i = " + i);
                } else {
                    long ct = System.currentTimeMillis();
                    NavLogger.logInfo(TAG, "addPassengerMarkers: i = " + i +", pi:" + pi +", gpstime:" + (null == pi.getLocation() ? "null" : pi.getLocation().time) +", currentTime:"+ct);
                    // A fix counts as invalid if it is missing, if either coordinate is zero, or
                    // if it is older than the valid time window. A time of 0 skips the age check.
                    // For example, with a window of 60000, ct of 100000 and a time of 30000, the
                    // age is 70000, so the fix is dropped.
                    if (pi.getLocation() == null || ((ct - pi.getLocation().time > DriverHelper.getPassengerValidTime()) && pi.getLocation().time != 0) || CoordinateUtils.isZeroCoordinate(pi.getLocation().latitude) ||
                            CoordinateUtils.isZeroCoordinate(pi.getLocation().longitude)) {
                        NavLogger.logInfo(TAG, TAG + ",addPassengerMarkers: passenger location is invalid!");
                        // When no entry existed yet, this creates one and removeEntry immediately
                        // discards it, so the list ends up unchanged.
                        entry = getOrCreateEntry(pi.getPassengerId());
                        if (entry != null) {
                            removeEntry(entry);
                        }
                    } else {
                        if (isInDistance(ownerDriverLatLng, pi.getLocation())) {//乘客位置在指定的距离范围内
                            NavLogger.logInfo(TAG, "addPassengerMarkers: ok");
                            // The marker is created on the first valid sighting and moved on later
                            // ones.
                            upsertPassengerMarker(pi, zOrder, night);
                            if(isRealTime){
                                // One event is recorded for each shown passenger while isRealTime
                                // is set.
                                DriverHelper.recordEvent(null, "pickup", extra);
                            }
                        } else {//乘客位置超出指定的距离范围
                            NavLogger.logInfo(TAG, "addPassengerMarkers: not invalid and not ok, just remove");
                            entry = getOrCreateEntry(pi.getPassengerId());
                            if (entry != null) {
                                removeEntry(entry);
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean isInDistance(LatLng ownerDriverLatLng, LocationInfo passengerLocation) {
        if (ownerDriverLatLng == null || passengerLocation == null) {
            // A missing driver or passenger position counts as in range, so the passenger is not
            // hidden for that reason.
            return true;
        }
        boolean ret = false;
        double d1 = DIDILocation.distanceBetween(passengerLocation.latitude, passengerLocation.longitude, ownerDriverLatLng.latitude, ownerDriverLatLng.longitude);
        int d2 = DriverHelper.getMaxPassengerDistance();
        // The comparison is strict: with a maximum of 500, a distance of 499.9 is shown and a
        // distance of 500 is removed.
        if (d1 < d2) {
            ret = true;
        }
        NavLogger.logInfo(TAG, "isInDistance,ret:" + ret + ", d1:" + d1 + ", d2:" + d2);
        return ret;
    }

    /**
     * 创建或更新乘客marker
     */
    public boolean upsertPassengerMarker(PassengerInfo pi, int zOrder, boolean night) {
        if (pi == null) {
            return false;
        }
        // A null result happens only for an empty id, which yields false with no marker change.
        PassengerMarkerEntry entry = getOrCreateEntry(pi.getPassengerId());
        if (entry == null) {
            return false;
        }

        // entry已具备marker
        if (entry.marker != null) {
            // update
            if (LocationUtils.isValidLocation(pi.getLocation())) {
                entry.marker.setPosition(new LatLng(pi.getLocation().latitude, pi.getLocation().longitude));
                if (entry.labelMarker != null) {
                    entry.labelMarker.setPosition(new LatLng(pi.getLocation().latitude, pi.getLocation().longitude));
                    entry.labelMarker.setRotation(pi.getLocation().direction);
                }
                NavLogger.logInfo(TAG, TAG + "---updatePassengerMarker:" + pi.toString());
            }

            entry.marker.setZIndex(zOrder);
            if (entry.labelMarker != null) {
                // The label is placed one level below the marker, so the passenger icon draws on
                // top of it.
                entry.labelMarker.setZIndex(zOrder - 1);
            }
            updateIcon(entry, night);

            // A supplied icon bitmap is scaled to the current icon's width and height, so the
            // marker keeps its size. Because this runs after updateIcon, it overrides the day or
            // night icon on every update.
            if (pi.getIconBitmap() != null && context != null) {
                int w = entry.marker.getOptions().getIcon().getBitmap(context).getWidth();
                int h = entry.marker.getOptions().getIcon().getBitmap(context).getHeight();
                BitmapDescriptor icon = createIconDescriptor(pi.getIconBitmap(), w, h);
                if (icon != null) {
                    entry.marker.setIcon(icon);
                }
            }
            return true;
        } else {
            // create
            entry.status = pi.getStatus();
            entry.isNight = night;
            if (LocationUtils.isValidLocation(pi.getLocation())) {
                // The anchor of 0.5 and 0.5 centers the icon on the passenger's position. The day
                // or night resource is chosen here, and updateIcon swaps it later.
                entry.marker = layer.addMarker(night ? R.drawable.maprouter_passenger_icon_night_1 : R.drawable.maprouter_passenger_icon_1, new LatLng(pi.getLocation().latitude, pi.getLocation().longitude), 0, 0.5f, 0.5f, zOrder);
                if (pi.getIconBitmap() != null && context != null) {
                    int w = entry.marker.getOptions().getIcon().getBitmap(context).getWidth();
                    int h = entry.marker.getOptions().getIcon().getBitmap(context).getHeight();
                    BitmapDescriptor icon = createIconDescriptor(pi.getIconBitmap(), w, h);
                    if (icon != null) {
                        entry.marker.setIcon(icon);
                    }
                }

                NavLogger.logInfo(TAG, TAG + "==addPassengerMarker:" + pi.toString());
            }
            return true;
        }
    }

    private BitmapDescriptor createIconDescriptor(Bitmap src, int width, int height) {
        if (src != null) {
            // extractThumbnail scales and center-crops to exactly width by height.
            // OPTIONS_RECYCLE_INPUT lets it recycle the bitmap it was given, which here is the
            // result of convertBitmap.
            Bitmap icon = ThumbnailUtils.extractThumbnail(
                    BitmapUtils.convertBitmap(src),
                    width,
                    height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT
            );
            if (icon != null) {
                return BitmapDescriptorFactory.fromBitmap(icon);
            }
        }
        // A null source bitmap or a failed thumbnail gives null, and callers keep the existing
        // icon in that case.
        return null;
    }
}
