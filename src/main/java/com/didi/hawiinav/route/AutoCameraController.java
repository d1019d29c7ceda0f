/*
 * Moves the map camera along a route as the current route index advances. update either jumps the
 * camera through moveTo or collects the route points passed since the last call into descriptors
 * and hands them to CameraDispatcher.moveAlong as one animation. lastIndex and lastCenter hold
 * where the previous call left the camera. update does nothing until setRoute has stored a
 * non-empty route, and setRoute also clears that state so the next update jumps. The listener
 * hears the index and center each time a dispatched move starts or ends.
 */
package com.didi.hawiinav.route;

import com.didi.hawaii.utils.HWSystem;
import com.didi.map.common.utils.LatLongUtils;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapController;
import com.didi.navi.core.auto.MapAutoCameraDescriptor;
import com.didi.navi.outer.util.LatLngConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自车头视角管理
 */
public class AutoCameraController {

    /**
     * 当前的视野边范准点
     */
    private int lastIndex = -1;
    /**
     * 当前的视野边范中心点
     */
    private LatLng lastCenter = null;
    /**
     * 视野边范动画移动速度
     */
    private int cameraSpeed = 10;
    /**
     * 帧动画调度器
     */
    private CameraDispatcher cameraDispatcher;

    /**
     * 帧动画是否播放过
     */
    private boolean initialized = false;

    /**
     * 引导路线
     */
    private com.didi.hawiinav.core.model.NavRoute route;

    /**
     * 构造函数
     *
     * @param map           地图引用
     * @param indexListener 监听引导点变化
     */
    public AutoCameraController(MapController map, CameraIndexListener indexListener) {
        // Both callbacks pass the same index and center, so a listener cannot tell a start from an
        // end; a null listener is allowed and simply not called.
        this.cameraDispatcher = new CameraDispatcher(new MapCameraAdapter(map), new CameraCallback() {
            @Override
            public void onCameraStart(MapAutoCameraDescriptor descriptor) {
                if (indexListener != null) {
                    indexListener.onIndexChanged(descriptor.index, descriptor.center);
                }
            }

            @Override
            public void onCameraEnd(MapAutoCameraDescriptor descriptor) {
                if (indexListener != null) {
                    indexListener.onIndexChanged(descriptor.index, descriptor.center);
                }
            }
        });
    }

    /**
     * 初始化视野移动速度
     *
     * @param cameraSpeed 速度
     */
    public synchronized void setCameraSpeed(int cameraSpeed) {
        this.cameraSpeed = cameraSpeed;
    }

    /**
     * 设置引导路线
     *
     * @param route
     */
    public synchronized void setRoute(com.didi.hawiinav.core.model.NavRoute route) {
        // A null or empty route is ignored, and the previous route and camera state stay in place.
        if (route == null || route.pathPoints == null || route.pathPoints.size() == 0) {
            return;
        }
        this.route = route;
        // Clearing lastIndex, lastCenter and initialized makes the next update jump straight to
        // its target instead of animating from a point on the old route.
        this.lastIndex = -1;
        this.lastCenter = null;
        this.initialized = false;
    }

    /**
     * 更新当前视野边范
     *
     * @param currentIndex 当前点
     * @param center       当前中心点
     * @param rotateAngle  当前中心角度
     * @param immediately  是否运动到
     */
    public synchronized void update(int currentIndex, LatLng center, float rotateAngle, boolean immediately) {
        // update drops negative indices, null centers and indices behind lastIndex, so the camera
        // never moves backward along the route.
        if (currentIndex < 0) {
            return;
        }
        if (center == null) {
            return;
        }
        if (lastIndex > currentIndex) {
            return;
        }
        if (route == null || route.pathPoints == null || route.pathPoints.size() == 0) {
            return;
        }
        if (currentIndex > route.pathPoints.size() - 1) {
            return;
        }
        // An immediate request jumps and still records its index and center through moveTo, so
        // later animations start from there.
        if (immediately) {
            moveTo(currentIndex, center, rotateAngle);
            return;
        }
        // The first update after setRoute always jumps, which gives lastIndex and lastCenter a
        // starting value.
        if (!initialized) {
            moveTo(currentIndex, center, rotateAngle);
            initialized = true;
            return;
        }
        // If no index is recorded, the route's first point becomes the animation start.
        if (lastIndex < 0) {
            lastIndex = 0;
            lastCenter = LatLngConverter.toLatLng(route.pathPoints.get(lastIndex));
        }
        // A missing lastCenter is rebuilt from the path point at lastIndex, and the update is
        // dropped if that conversion yields null.
        if (lastCenter == null) {
            lastCenter = LatLngConverter.toLatLng(route.pathPoints.get(lastIndex));
            if (lastCenter == null) {
                return;
            }
        }
        // With the index unchanged, the new center is kept only if it is farther from that index's
        // point than the previous center plus 0.1. For example, a previous center 5 from the point
        // and a new one 4 away gives 5.1 > 4, so the call returns; a new one 6 away animates.
        if (lastCenter != null && lastIndex == currentIndex && currentIndex <= route.pathPoints.size() - 1) {
            LatLng currentNode = LatLngConverter.toLatLng(route.pathPoints.get(currentIndex));
            float distance = (float) LatLongUtils.distanceBetween(
                    center.latitude, center.longitude, currentNode.latitude, currentNode.longitude);
            float totalDistance = (float) LatLongUtils.distanceBetween(
                    lastCenter.latitude, lastCenter.longitude, currentNode.latitude, currentNode.longitude);
            if ((totalDistance + 0.1) > distance) {
                return;
            }
        }
        /*
         * 收集从上一个点到当前点之间经过的路线节点
         */
        List<MapAutoCameraDescriptor> descriptors = new ArrayList<>();
        // center1 tracks the end of the path collected so far, and distance sums that path's
        // length starting at lastCenter.
        LatLng center1 = lastCenter;
        float distance = 0;
        // For lastIndex 3 and currentIndex 5, descriptors are built for points 4 and 5, each
        // facing its next point. distance is lastCenter→4 + 4→5 + 5→6, and center1 ends at point
        // 6. The loop stops before the last route point, because each step needs a following
        // point.
        if (lastIndex + 1 <= currentIndex) {
            LatLng first = LatLngConverter.toLatLng(route.pathPoints.get(lastIndex + 1));
            LatLng second;
            distance += (float) LatLongUtils.distanceBetween(center1.latitude, center1.longitude, first.latitude, first.longitude);
            for (int i = lastIndex + 1; i <= currentIndex && i + 1 <= route.pathPoints.size() - 1; i++) {
                second = LatLngConverter.toLatLng(route.pathPoints.get(i + 1));
                MapAutoCameraDescriptor descriptor = new MapAutoCameraDescriptor();
                descriptor.index = i;
                descriptor.center = first;
                descriptor.rotateAngle = RotateAngleCalculator.calculateRotateAngle(first, second);
                descriptors.add(descriptor);
                distance += (float) LatLongUtils.distanceBetween(first.latitude, first.longitude, second.latitude, second.longitude);
                first = second;
            }
            center1 = first;
        }
        if (center1 != null && center != null) {
            // If the collected path plus the final leg to center exceeds cameraSpeed*200 (2000 at
            // the default speed of 10), the animation is dropped and the camera jumps.
            if (distance + (float) LatLongUtils.distanceBetween(center1.latitude, center1.longitude, center.latitude, center.longitude)
                    > cameraSpeed * 200) {
                descriptors.clear();
                moveTo(currentIndex, center, rotateAngle);
                return;
            }
            // The last descriptor lands on the caller's exact center and angle rather than on a
            // route point.
            MapAutoCameraDescriptor descriptor = new MapAutoCameraDescriptor();
            descriptor.index = currentIndex;
            descriptor.center = center;
            descriptor.rotateAngle = rotateAngle;
            descriptors.add(descriptor);
        }
        // cameraSpeed*1000 is the second argument to moveAlong. A larger speed therefore raises
        // both this value and the jump threshold above.
        cameraDispatcher.moveAlong(descriptors, cameraSpeed * 1000L);
        // Recording the target here makes the next update animate from where this one ends, and
        // makes the index check reject earlier indices.
        lastIndex = currentIndex;
        lastCenter = center;
    }


    /**
     * 立即移动到指定视角
     *
     * @param currentIndex
     * @param center
     * @param angle
     */
    public void moveTo(int currentIndex, LatLng center, float angle) {
        // The shared start point is updated before dispatching so that a following update
        // continues from here; endTime is stamped with the current time.
        lastIndex = currentIndex;
        lastCenter = center;
        MapAutoCameraDescriptor descriptor = new MapAutoCameraDescriptor();
        descriptor.center = lastCenter;
        descriptor.index = lastIndex;
        descriptor.rotateAngle = angle;
        descriptor.endTime = HWSystem.currentTime();
        cameraDispatcher.moveTo(descriptor);
    }

    /**
     * 界面销毁
     */
    public synchronized void release() {
        // The dispatcher is stopped before it is destroyed.
        cameraDispatcher.stop();
        cameraDispatcher.destroy();
    }
}
