/*
 * Holds the state of one address session in a single shared instance: a title, a content view, an
 * action view, a POI handler and a city callback. A caller claims the session with setId, and each
 * getter returns its value only when given that same id, otherwise null. clear with the matching
 * id drops the values and frees the session for a new id. The weak view sits outside this scheme
 * and is never checked against or reset by the session id.
 */
package com.sdk.address;

import android.view.View;

import java.lang.ref.WeakReference;

public class AddressSessionStore {

    private int sessionId = AddressApi.INVALID_VALUE;
    private String title = null;
    private View contentView = null;
    private View actionView = null;
    private com.sdk.poibase.PoiBaseHandler poi = null;
    private com.sdk.address.CityCallback cityCallback = null;

    private WeakReference<View> weakView = null;


    /**
     * The holder class is initialised on the first getInstance call, so the JVM builds the
     * instance lazily and only once.
     */
    private static final class SingletonHolder {
        private static final AddressSessionStore INSTANCE = new AddressSessionStore();
    }

    public static AddressSessionStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Only the first id is taken while no session is active: setId(7) then setId(9) keeps 7, and
     * getTitle(9) returns null until clear(7) resets the id to -1.
     */
    public void setId(int id) {
        if (sessionId == AddressApi.INVALID_VALUE) {
            sessionId = id;
        }
    }

    public String getTitle(int id) {
        if (sessionId == id) {
            return title;
        }
        return null;
    }

    /**
     * Setters do not check the session id, so any caller overwrites the values the current session
     * reads.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public View getActionView(int id) {
        if (sessionId == id) {
            return actionView;
        }
        return null;
    }

    public void setActionView(View actionView) {
        this.actionView = actionView;
    }

    public View getContentView(int id) {
        if (sessionId == id) {
            return contentView;
        }
        return null;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public com.sdk.poibase.PoiBaseHandler getPoi(int id) {
        if (sessionId == id) {
            return poi;
        }
        return null;
    }

    public void setPoi(com.sdk.poibase.PoiBaseHandler poi) {
        this.poi = poi;
    }

    public com.sdk.address.CityCallback getCityCallback(int id) {
        if (sessionId == id) {
            return cityCallback;
        }
        return null;
    }

    public void setCityCallback(com.sdk.address.CityCallback cityCallback) {
        this.cityCallback = cityCallback;
    }

    /**
     * A non-matching id leaves everything untouched, and the weak view is kept even on a match.
     */
    public void clear(int id) {
        if (sessionId == id) {
            this.title = null;
            this.contentView = null;
            this.poi = null;
            this.cityCallback = null;
            this.actionView = null;

            sessionId = AddressApi.INVALID_VALUE;
        }
    }

    public void setWeakView(WeakReference<View> weakView) {
        this.weakView = weakView;
    }

    /**
     * Returns null both when no reference was set and when the referenced view has been garbage
     * collected.
     */
    public View getWeakView() {
        if (weakView != null) {
            return weakView.get();
        }
        return null;
    }
}
