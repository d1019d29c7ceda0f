/*
 * Contract for a group of markers that can be addressed either by the Marker object or by a String
 * key. The remove, update, show and contains operations each come in both forms and return a
 * boolean. Clickability and visibility are set for the group as a whole.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface MarkerGroupDelegate extends MapElementDelegate {

    void addKey(String key) throws MapNotExistApiException;

    void addMarker(Marker marker) throws MapNotExistApiException;

    void setClickable(boolean clickable) throws MapNotExistApiException;

    void setVisible(boolean visible) throws MapNotExistApiException;

    void addMarkers(List<Marker> data) throws MapNotExistApiException;

    boolean removeMarker(Marker marker) throws MapNotExistApiException;

    boolean removeByKey(String key) throws MapNotExistApiException;

    /**
     * The always flag goes with the marker; showByKey takes the same flag for key-based lookups.
     */
    boolean showMarker(Marker marker, boolean always) throws MapNotExistApiException;

    boolean updateMarker(Marker marker, MarkerOptions option) throws MapNotExistApiException;

    boolean updateByKey(String key, MarkerOptions option) throws MapNotExistApiException;

    boolean showByKey(String key, boolean always) throws MapNotExistApiException;

    boolean containsMarker(Marker marker) throws MapNotExistApiException;

    boolean containsKey(String key) throws MapNotExistApiException;

    /**
     * Returns the group's keys as a list of strings.
     */
    List<String> getKeys() throws MapNotExistApiException;
}
