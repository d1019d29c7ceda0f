/*
 * Holds one passenger's marker data: name, index, normal and selected icons, and whether it is
 * selected.
 */
package com.didi.nav.sdk.driver.psglocation;

import com.didi.map.outer.model.MarkerIcon;

public class PassengerMarker {
    public int index;
    public String name;
    public MarkerIcon icon;
    public MarkerIcon selectedIcon;
    public boolean selected;

    public PassengerMarker(String name){
        this.name = name;
    }
}
