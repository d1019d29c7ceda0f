/*
 * Keeps one reference for each single-purpose navigation marker (start, self-drive start,
 * drop-off, drop-off hint, end, car, traffic report, toll station) and a list of pass markers on
 * one DidiMap. Each update method creates its marker on first call and moves the existing one
 * afterwards. All markers are built by addMarker or addMarkerWithOffset, which load a drawable,
 * rescale it by screen density and add a non-clickable marker. Only the car is animated:
 * updateCarPosition tweens position and rotation from the last recorded values, and the shared
 * animatorSet is cancelled before a new animation starts and in clearAll.
 */
package com.didi.nav.sdk.common.map;

import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.utils.MapUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Not thread-confined by any lock; the animator callbacks and the update methods read and write
 * the same marker fields, so calls are expected on the thread that runs the animations.
 */
public final class NavMarkerManager {

    /**
     * Used both to load marker bitmaps and to read the display density for scaling.
     */
    private final Context context;
    private final com.didi.map.outer.map.DidiMap map;

    // 起点
    private com.didi.map.outer.model.Marker startMarker = null;
    // 自驾起点
    private com.didi.map.outer.model.Marker selfDrivingStartMarker = null;
    // 上下车点
    private com.didi.map.outer.model.Marker dropOffMarker = null;
    // 上下车点徽章
    private com.didi.map.outer.model.Marker dropOffHintMarker = null;
    // 终点
    private com.didi.map.outer.model.Marker endMarker = null;
    // 车
    private com.didi.map.outer.model.Marker carMarker = null;
    // 路况点
    private com.didi.map.outer.model.Marker passPointMarker = null;
    // 收费站
    private com.didi.map.outer.model.Marker tollStationMarker = null;
    // 途经点
    private List<com.didi.map.outer.model.Marker> passMarkers = new ArrayList<>();

    /**
     * 车子移动需要的属性
     */
    private LatLng carPosition = null;
    /**
     * Last target bearing of the car; each animation starts from this value, and it is overwritten
     * with the new bearing as soon as the animation is started.
     */
    private float carRotation;
    /**
     * Animation currently driving the car marker, or null when none is running; cancelAnimation is
     * the only place that resets it.
     */
    private AnimatorSet animatorSet;

    public NavMarkerManager(Context context, com.didi.map.outer.map.DidiMap map) {
        this.context = context;
        this.map = map;
    }

    /**
     * Reuses the existing marker by moving it and resetting its rotation to 0, so repeated calls
     * never stack several start icons on the map.
     */
    public void updateStartMarker(LatLng pos, int zIndex) {
        if (startMarker != null) {
            startMarker.setPosition(pos);
            startMarker.setZIndex(zIndex);
            startMarker.setRotation(0);
        } else {
            // Anchor (0.5, 1.0) places the bottom centre of the icon on pos, so the pin tip marks
            // the point.
            startMarker = addMarker(R.drawable.nav_start_marker_icon, pos, 0, 0.5f, 1.0f, zIndex);
        }
    }

    /**
     * 自驾时更新起点
     */
    public void updateSelfDrivingStartMarker(LatLng pos, int zIndex) {
        if (selfDrivingStartMarker != null) {
            selfDrivingStartMarker.setPosition(pos);
            selfDrivingStartMarker.setZIndex(zIndex);
            selfDrivingStartMarker.setRotation(0);
        } else {
            // Unlike the ordinary start marker, this icon is anchored at its centre (0.5, 0.5).
            selfDrivingStartMarker = addMarker(R.drawable.nav_selfdriving_start_marker_icon, pos, 0, 0.5f, 0.5f, zIndex);
        }
    }

    public void updateEndMarker(LatLng pos, int zIndex) {
        if (endMarker != null) {
            endMarker.setPosition(pos);
            endMarker.setZIndex(zIndex);
            endMarker.setRotation(0);
        } else {
            endMarker = addMarker(R.drawable.nav_end_marker_icon, pos, 0, 0.5f, 1.0f, zIndex);
        }
    }

    public void updateDropOffMarker(LatLng pos, int zIndex) {
        if (dropOffMarker != null) {
            dropOffMarker.setPosition(pos);
            dropOffMarker.setZIndex(zIndex);
            dropOffMarker.setRotation(0);
            // A reused marker is made visible again because a caller holding it through
            // getDropOffMarker can hide it; a newly added marker is not touched here.
            dropOffMarker.setVisible(true);
        } else {
            dropOffMarker = addMarker(R.drawable.nav_drop_off_marker_icon, pos, 0, 0.5f, 0.5f, zIndex);
        }
    }

    public void updateDropOffHintMarker(LatLng pos, int zIndex) {
        if (dropOffHintMarker != null) {
            dropOffHintMarker.setPosition(pos);
            dropOffHintMarker.setZIndex(zIndex);
            dropOffHintMarker.setRotation(0);
        } else {
            // The hint icon is shifted upward by 18 dp converted to pixels plus half a pixel; if
            // dp2px returned 54, the offset would be (0, -54.5).
            float offsetY = MapUtils.dp2px(context, 18);
            float height = 0.5f;

            PointF rotateOffset = new PointF(0, -1 * (height + offsetY));

            // Anchor (0.0, 1.0) pins the bottom-left corner of the badge, and the offset is passed
            // through to the map marker options unchanged.
            dropOffHintMarker = addMarkerWithOffset(R.drawable.nav_drop_off_hint_icon, pos,
                    0,0.0f, 1.0f, rotateOffset, zIndex);
        }
    }

    /**
     * 创建或更新目的地marker
     */
    public void updateEndMarkerOnly(LatLng pos, int zIndex) {
        if (endMarker != null) {
            endMarker.setPosition(pos);
            endMarker.setZIndex(zIndex);
            endMarker.setRotation(0);
        } else {
            endMarker = addMarker(R.drawable.nav_end_marker_icon, pos, 0, 0.5f, 1.0f, zIndex);
        }
    }

    /**
     * 创建或更新收费站marker
     */
    public com.didi.map.outer.model.Marker updateTollStationMarker(LatLng pos, int zIndex) {
        if (tollStationMarker != null) {
            tollStationMarker.setPosition(pos);
            tollStationMarker.setZIndex(zIndex);
            tollStationMarker.setRotation(0);
        } else {
            // Anchored at the bottom-left corner (0, 1.0); the marker is returned so the caller
            // can act on it directly.
            tollStationMarker = addMarker(R.drawable.self_toll_station, pos, 0, 0, 1.0f, zIndex);
        }

        return tollStationMarker;
    }

    /**
     * Records pos and course in both branches so the next updateCarPosition animates from this
     * point and bearing.
     */
    public void updateCarMarker(LatLng pos, float course, int zIndex) {
        if (carMarker != null) {
            this.carPosition = pos;
            this.carRotation = course;
            carMarker.setPosition(pos);
            carMarker.setZIndex(zIndex);
            carMarker.setRotation(course);
        } else {
            this.carPosition = pos;
            this.carRotation = course;
            carMarker = addMarker(R.drawable.nav_car_marker_icon, pos, course, 0.5f, 0.5f, zIndex);
        }
    }

    /**
     * 更新起点marker的图标
     * @param bitmap
     */
    public void updateStartMarkerIcon(Bitmap bitmap) {
        if (startMarker != null && bitmap != null) {
            startMarker.setIcon(com.didi.map.outer.model.BitmapDescriptorFactory.fromBitmap(bitmap));
        }
    }

    /**
     * 添加路况点marker
     * @param type 路况类型，决定显示的图标
     */
    public void updatePassPointMarker(LatLng pos, int type) {
        // Unlike the other update methods, the marker is removed and re-created on every call,
        // which lets the icon follow type; its zIndex is fixed at 99.
        removeMarker(passPointMarker);
        passPointMarker = addMarker(getTrafficReportIcon(type), pos,
                0, 0.5f, 1f, 99);
    }


    /**
     * Despite the singular name, this clears passPointMarker, the traffic-report marker, not the
     * list built by addPassMarkers.
     */
    public void removePassMarker() {
        removeMarker(passPointMarker);
        passPointMarker = null;
    }

    public void removeTollStationMarker() {
        removeMarker(tollStationMarker);
        tollStationMarker = null;
    }

    public void removeDropOffMarker() {
        removeMarker(dropOffMarker);
        dropOffMarker = null;
    }

    public void removeDropOffHintMarker() {
        removeMarker(dropOffHintMarker);
        dropOffHintMarker = null;
    }

    public void updateStartMarker(com.didi.nav.sdk.common.model.MarkerInfo info) {
        if (info != null) {
            updateStartMarker(info.position, info.zIndex);
        }
    }

    /**
     * Delegates to clearAll, so a destroyed manager can still rebuild markers through the update
     * methods.
     */
    public void destroy() {
        clearAll();
    }

    /**
     * Removes every marker from the map and nulls each field; calling it twice is harmless because
     * removeMarker ignores null.
     */
    public void clearAll() {
        removeMarker(startMarker);
        removeMarker(endMarker);
        removeMarker(dropOffMarker);
        removeMarker(dropOffHintMarker);
        removeMarker(selfDrivingStartMarker);

        // The animation is cancelled before the car marker is removed so no later frame
        // repositions a removed marker.
        cancelAnimation();
        removeMarker(carMarker);
        removeMarker(passPointMarker);
        removeMarker(tollStationMarker);

        removePassMarkers();

        tollStationMarker = null;
        dropOffMarker = null;
        dropOffHintMarker = null;
        selfDrivingStartMarker = null;
        passPointMarker = null;
        carMarker = null;
        endMarker = null;
        startMarker = null;
    }

    /**
     * Loads the drawable, scales it to the screen density and adds it with the given anchor,
     * rotation and zIndex; the returned marker is what the map gave back and may be stored by the
     * caller.
     */
    public com.didi.map.outer.model.Marker addMarker(int resId, LatLng pos, float rotation, float anchorX, float anchorY, int zIndex) {
        Bitmap bitmap = com.didi.map.outer.model.BitmapDescriptorFactory.fromResource(resId)
                .getBitmap(context);
        bitmap = scaleBitmap(bitmap);

        MarkerOptions markerOptions = new MarkerOptions(pos).anchor(anchorX, anchorY)
                .icon(com.didi.map.outer.model.BitmapDescriptorFactory.fromBitmap(bitmap))
                .rotation(rotation)
                .clickable(false).zIndex(zIndex);
        return map.addMarker(markerOptions);
    }

    /**
     * 添加偏移的marker
     */
    public com.didi.map.outer.model.Marker addMarkerWithOffset(int resId, LatLng pos, float rotation,
                                                               float anchorX, float anchorY, PointF rotateOffset, int zIndex) {
        Bitmap bitmap = com.didi.map.outer.model.BitmapDescriptorFactory.fromResource(resId)
                .getBitmap(context);
        bitmap = scaleBitmap(bitmap);

        MarkerOptions markerOptions = new MarkerOptions(pos).anchor(anchorX, anchorY)
                .icon(com.didi.map.outer.model.BitmapDescriptorFactory.fromBitmap(bitmap))
                .rotation(rotation)
                .clickable(false)
                .offset(rotateOffset)
                .zIndex(zIndex);

        return map.addMarker(markerOptions);
    }

    /**
     * 适应地图上的Marker尺寸
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        // Icons are resized relative to a density of 3: at density 2.0 the factor is about 0.667,
        // so a 90 by 90 px bitmap becomes 60 by 60 px.
        float delta = context.getResources().getDisplayMetrics().density / 3.f;
        // At density exactly 3 the factor is 1 and the original bitmap is returned untouched.
        if (delta != 1) {
            bitmap = com.didi.hawaii.utils.BitmapUtil.scale(bitmap, bitmap.getWidth() * delta, bitmap.getHeight() * delta, ImageView.ScaleType.CENTER_CROP, true);
        }
        return bitmap;
    }

    /**
     * 移动车辆
     * 位置的移动采用自定义LatLngEvaluator，位置和转角同时做动画
     */
    public void updateCarPosition(DIDILocation location) {
        // Ignores null locations and coordinates that MapUtils rejects, leaving the car where it
        // was.
        if (location == null || !MapUtils.isValidLatLng(new LatLng(location.getLatitude(), location.getLongitude()))) {
            return;
        }

        if (carMarker != null) {
            // Any running tween is stopped first so two animators never set the car position at
            // the same time.
            cancelAnimation();

            animatorSet = new AnimatorSet();
            LatLng currentPos = new LatLng(location.getLatitude(), location.getLongitude());
            float currentRotate = location.getBearing();

            // The position tween starts from carPosition, the previous target, rather than from
            // where the marker is drawn at that moment.
            ValueAnimator animation = ValueAnimator.ofObject(new LatLngEvaluator(), carPosition, currentPos);
            ValueAnimator rotate = ValueAnimator.ofObject(com.didi.hawaii.mapsdkv2.common.animation.Evaluators.FLOAT, carRotation, currentRotate);

            // The set applies the 200 ms duration and linear interpolator to both child animators,
            // so position and rotation finish together.
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new LinearInterpolator());
            animation.addUpdateListener(positionUpdateListener);
            rotate.addUpdateListener(rotationUpdateListener);

            animatorSet.play(animation).with(rotate);
            animatorSet.start();

            // Targets are stored right after start, so a new location arriving mid-animation
            // begins its tween from this target.
            carPosition = currentPos;
            carRotation = currentRotate;
        } else {
            carPosition = new LatLng(location.getLatitude(), location.getLongitude());
            carRotation = location.getBearing();
            // No car marker yet: it is created directly at the location without animation, using
            // zIndex 65.
            updateCarMarker(carPosition, carRotation, 65);
        }
    }

    private void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * Shared by every position animator; the null check covers frames delivered after clearAll has
     * dropped the car marker.
     */
    private ValueAnimator.AnimatorUpdateListener positionUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (carMarker != null) {
                LatLng currentLatLng = (LatLng) animation.getAnimatedValue();
                carMarker.setPosition(currentLatLng);
            }
        }
    };

    private ValueAnimator.AnimatorUpdateListener rotationUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (carMarker != null) {
                float rotate = (float) animation.getAnimatedValue();
                carMarker.setRotation(rotate);
            }
        }
    };

    public com.didi.map.outer.model.Marker getEndMarker() {
        return endMarker;
    }

    public com.didi.map.outer.model.Marker getDropOffMarker() {
        return dropOffMarker;
    }

    public com.didi.map.outer.model.Marker getDropOffHintMarker() {
        return dropOffHintMarker;
    }

    /**
     * Returns the same marker as getEndMarker.
     */
    public com.didi.map.outer.model.Marker getTripEndMarker ( ) {
        return endMarker;
    }

    public com.didi.map.outer.model.Marker getStartMarker() {
        return startMarker;
    }

    public com.didi.map.outer.model.Marker getCarMarker() {
        return carMarker;
    }

    /**
     * 添加途经点marker
     *
     * @param points 途经点集合
     * @param startZIndex 第一个点的zIndex，后面的点依次减一
     * @param poiTypes 途经点添加图标的switch匹配的标记
     */
    public void addPassMarkers(List<LatLng> points, int startZIndex, int[] poiTypes) {
        // A null or empty list returns early and leaves the existing pass markers on the map.
        if (points != null && points.size() > 0) {
            //关闭上一次的途经点
            removePassMarkers();
            // poiTypes must have at least as many entries as points, since it is indexed by the
            // same i.
            for (int i = 0; i < points.size(); i++) {
                LatLng point = points.get(i);
                if (null != point) {
                    // zIndex falls by one per list position: with startZIndex 50 and three points
                    // the markers get 50, 49 and 48; a null point still consumes its index,
                    // keeping zIndex and poiTypes aligned.
                    com.didi.map.outer.model.Marker poiMarker = addMarker(getStartMarkerIcon(poiTypes[i]), point, 0, 0.5f, 1f,
                            startZIndex - i);
                    if (null != poiMarker) {
                        passMarkers.add(poiMarker);
                    }
                }
            }
        }
    }

    /**
     * 更新途径点marker
     * @param mPassPoints
     */
    public void addPassMarkersFromRoute(List<com.didi.nav.sdk.common.model.PassPoint> mPassPoints) {
        // Same replace-all behaviour as addPassMarkers, but each icon comes from the point's type
        // and its zIndex from the point's own zIndex minus its index.
        if (mPassPoints != null && mPassPoints.size() > 0) {
            removePassMarkers();
            for (int i = 0; i < mPassPoints.size(); i++) {
                com.didi.nav.sdk.common.model.PassPoint passPoint = mPassPoints.get(i);
                if (null != passPoint) {
                    com.didi.map.outer.model.Marker poiMarker = addMarker(getPassPointIcon(passPoint.type), passPoint.position, 0, 0.5f, 1f,
                            passPoint.zIndex - i);
                    if (null != poiMarker) {
                        passMarkers.add(poiMarker);
                    }
                }
            }
        }
    }

    public void addPassMarkersWithType(List<com.didi.nav.sdk.common.model.PassPoint> mPassPoints, int type) {
        if (mPassPoints != null && mPassPoints.size() > 0) {
            removePassMarkers();
            for (int i = 0; i < mPassPoints.size(); i++) {
                com.didi.nav.sdk.common.model.PassPoint passPoint = mPassPoints.get(i);
                if (null != passPoint) {
                    // Here type is used directly as the drawable resource id, and the icon is
                    // centred on the position with anchor (0.5, 0.5).
                    com.didi.map.outer.model.Marker poiMarker = addMarker(type, passPoint.position, 0, 0.5f, 0.5f,
                            passPoint.zIndex - i);
                    if (null != poiMarker) {
                        passMarkers.add(poiMarker);
                    }
                }
            }
        }
    }

    public com.didi.map.outer.model.Marker getFirstPassMarker() {
        if (passMarkers != null && passMarkers.size() > 0) {
            // The first element is the first point that produced a marker, which is not
            // necessarily index 0 of the input list if earlier entries were null.
            return passMarkers.get(0);
        }
        return null;
    }

    public void removePassMarkers() {
        if (passMarkers != null) {
            for (com.didi.map.outer.model.Marker marker : passMarkers) {
                removeMarker(marker);
            }
            // The list is cleared but kept, so later add calls can reuse it.
            passMarkers.clear();
        }
    }

    /**
     * Null-tolerant removal shared by all remove and clear paths.
     */
    private static void removeMarker(com.didi.map.outer.model.Marker marker) {
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * Type 1 selects the end icon; 0 and any other value fall back to the start icon.
     */
    private int getStartMarkerIcon(int type) {
        switch (type) {
            case 0:
                return R.drawable.nav_start_marker_icon;
            case 1:
                return R.drawable.nav_end_marker_icon;
            default:
                return R.drawable.nav_start_marker_icon;
        }
    }

    /**
     * Type 2 selects the second pass-point icon; 1 and any other value fall back to the first.
     */
    private int getPassPointIcon(int type) {
        switch (type) {
            case 1:
                return R.drawable.nav_pass_point_one;
            case 2:
                return R.drawable.nav_pass_point_two;
            default:
                return R.drawable.nav_pass_point_one;
        }
    }

    /**
     * Maps report type codes by range: 100 to 103, 200 to 202, 400 to 403 and 500 to 502 each
     * share one icon, and every other code gets the jam icon.
     */
    private static int getTrafficReportIcon(int type) {
        switch (type) {
            case 100:
            case 101:
            case 102:
            case 103:
                return R.drawable.traffic_report_accident;
            case 200:
            case 201:
            case 202:
                return R.drawable.traffic_report_work;
            case 400:
            case 401:
            case 402:
            case 403:
                return R.drawable.traffic_report_close;
            case 500:
            case 501:
            case 502:
                return R.drawable.traffic_report_ponding;
            default:
                return R.drawable.traffic_report_jam;
        }
    }

    /**
     * Raw TypeEvaluator used by ValueAnimator.ofObject to produce an intermediate LatLng for each
     * animation frame.
     */
    private class LatLngEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            return interpolate(fraction, (LatLng)startValue, (LatLng)endValue);
        }

        public LatLng interpolate(float fraction, LatLng start, LatLng end) {
            // Longitude and latitude are interpolated separately with the same fraction, and the
            // result is rebuilt as a new LatLng.
            double longitude = com.didi.hawaii.mapsdkv2.jni.MathUtil.interpolate(start.longitude, end.longitude, fraction);
            double latitude = com.didi.hawaii.mapsdkv2.jni.MathUtil.interpolate(start.latitude, end.latitude, fraction);
            return new LatLng(latitude, longitude);
        }
    }
}
