/* Stand-in for the DiDi map renderer marker: keeps position, rotation and visibility; animations jump to their end */
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.animation.Animation;

public class Marker extends Overlay {
    private final MarkerOptions options;
    private LatLng position;
    private float rotation;
    private float zIndex;
    private boolean visible = true;
    private boolean removed;
    private Animation animation;
    private Animation.AnimationListener animationListener;
    private MapController.MarkerClickListener clickListener;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.getPosition();
        this.rotation = options.getRotation();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        removed = true;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /** No frames are drawn here: the animation ends at once with its end state applied. */
    public void startAnimation() {
        Animation.AnimationListener listener = animationListener;
        if (listener != null) {
            listener.onAnimationStart();
        }
        if (animation != null) {
            animation.applyEnd(this);
        }
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }

    /** Keeps the listener a tap on the marker would call (no taps reach the stand-in). */
    public void setOnClickListener(MapController.MarkerClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(DidiMap.OnMarkerClickListener listener) {
        clickListener = listener == null ? null : listener::onMarkerClick;
    }

    /** Draws the marker over the others (no drawing here). */
    public void bringToFront() {
    }
}
