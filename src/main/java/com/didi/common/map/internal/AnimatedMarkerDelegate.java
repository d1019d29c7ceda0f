/*
 * Contract for a marker drawn by an animation. Setters change its position, icon offset, alpha,
 * rotation and level, and renderAnimation is given the elapsed time to draw each frame. Every
 * method declares MapNotExistApiException.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.IconOffset;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface AnimatedMarkerDelegate extends MapElementDelegate {

    /**
     * 设置marker的位置
     * @param latLng 新位置的经纬度
     */
    void setPosition(LatLng latLng) throws MapNotExistApiException;

    /**
     * 设置icon的位置（相对于anchor，所以动画不会影响anchor的位置）
     * @param icon
     * @throws MapNotExistApiException
     */
    void setIconOffset(IconOffset icon) throws MapNotExistApiException;

    void setAlpha(float alpha) throws MapNotExistApiException;

    /**
     * Rotation is a double here, while MarkerDelegate.setRotation takes a float.
     */
    void setRotation(double degree) throws MapNotExistApiException;

    void setLevel(int level) throws MapNotExistApiException;

    /**
     * 实现动画渲染
     * @param elapsed 动画已经运行了多久
     * @throws MapNotExistApiException
     */
    void renderAnimation(int elapsed) throws MapNotExistApiException;
}
