/*
 * Setters for a route layer element: its colour, its width as an int, its LineCap, and an end icon
 * given as an int resource id.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.LineCap;
import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * 地图导航线路图层实现接口
 */
public interface RouteLayerDelegate extends MapElementDelegate {

    void setColor(int color) throws MapNotExistApiException;

    void setWidth(int width) throws MapNotExistApiException;

    void setLineCap(LineCap cap) throws MapNotExistApiException;

    void setEndIcon(int endIconResId) throws MapNotExistApiException;

}
