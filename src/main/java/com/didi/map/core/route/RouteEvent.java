/*
 * Mutable value object for a route event: an id, an int kind and level, an enabled flag and a
 * LatLng position, all set by the constructor and each readable and replaceable through its own
 * getter and setter.
 */
package com.didi.map.core.route;

import com.didi.map.outer.model.LatLng;

public class RouteEvent {
    private long id;
    private int kind;
    private int level;
    private boolean enabled;
    private LatLng position;

    public RouteEvent(long id, int kind, int level, boolean enabled, LatLng position) {
        this.id = id;
        this.kind = kind;
        this.level = level;
        this.enabled = enabled;
        // Stores the caller's LatLng reference itself; no copy is made here.
        this.position = position;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getKind() {
        return this.kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public LatLng getPosition() {
        return this.position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
