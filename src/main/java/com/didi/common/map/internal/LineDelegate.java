/*
 * Contract a map backend implements to draw and restyle one line element. Style, geometry,
 * animation and click handling are each set through separate setters, and setOptions hands over a
 * whole LineOptions at once. Every method declares MapNotExistApiException.
 */
package com.didi.common.map.internal;

import android.graphics.Bitmap;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Line;
import com.didi.common.map.model.LineOptions;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.animation.AnimationListener;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface LineDelegate extends MapElementDelegate {

    void setColor(int color) throws MapNotExistApiException;

    /**
     * The public Line is passed in alongside the listener, so the delegate receives both objects
     * in one call.
     */
    void setOnLineClickListener(Map.OnLineClickListener listener, Line line) throws MapNotExistApiException;

    /**
     * The line width is a double, while setBorderWidth takes an int.
     */
    void setWidth(double width) throws MapNotExistApiException;

    void setBorderColor(int color) throws MapNotExistApiException;

    void setAnimation(Animation animation) throws MapNotExistApiException;

    void setTexture(Bitmap texture) throws MapNotExistApiException;

    void setOptions(LineOptions options) throws MapNotExistApiException;

    void setLineType(int type) throws MapNotExistApiException;

    void setAnimationListener(AnimationListener listener) throws MapNotExistApiException;

    void setPoints(List<LatLng> points) throws MapNotExistApiException;

    /**
     * Segments arrive as an array of LineOptions.ColorSegment, not a List like setPoints.
     */
    void setColorSegments(LineOptions.ColorSegment[] colorSegments) throws MapNotExistApiException;

    void setBorderWidth(int width) throws MapNotExistApiException;

}
