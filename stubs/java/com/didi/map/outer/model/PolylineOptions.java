/* Stand-in for the DiDi map renderer line options: plain values */
package com.didi.map.outer.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    private static String textureName;
    private static String arrowTextureName;
    private static String defaultTexture;
    private static String defaultArrowTexture;

    private final List<LatLng> points = new ArrayList<>();
    private int[][] colors;
    private float width;
    private float zIndex;
    private int lineType;
    private int color;
    private boolean clickable;
    private boolean visible = true;
    private boolean arrow;
    private float arrowSpacing;
    private boolean antiAlias;
    private String colorTexture;
    private String arrowTexture;
    private int textureSpacing;
    private long routeId;

    public static void setTextureName(String name) {
        textureName = name;
    }

    public static void setArrowTextureName(String name) {
        arrowTextureName = name;
    }

    public static void setDefaultTexture(String name) {
        defaultTexture = name;
    }

    public static void setDefaultArrowTexture(String name) {
        defaultArrowTexture = name;
    }

    public PolylineOptions points(List<LatLng> points) {
        setPoints(points);
        return this;
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        if (points != null) {
            this.points.addAll(points);
        }
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public PolylineOptions colors(int[] colors, int[] indexes) {
        this.colors = new int[][]{colors, indexes};
        return this;
    }

    public int[][] getColors() {
        return colors;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public PolylineOptions lineType(int lineType) {
        this.lineType = lineType;
        return this;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public PolylineOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public PolylineOptions arrow(boolean arrow) {
        this.arrow = arrow;
        return this;
    }

    public PolylineOptions arrowSpacing(float arrowSpacing) {
        this.arrowSpacing = arrowSpacing;
        return this;
    }

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    public PolylineOptions colorTexture(String texture, String arrowTexture, int spacing) {
        this.colorTexture = texture;
        this.arrowTexture = arrowTexture;
        this.textureSpacing = spacing;
        return this;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public int getLineType() {
        return lineType;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isArrow() {
        return arrow;
    }

    /** The route the line draws (0: none given). */
    public long getRouteId() {
        return routeId;
    }

    /** A route line is one drawn with segment colours. */
    public boolean isRoute() {
        return colors != null;
    }
}
