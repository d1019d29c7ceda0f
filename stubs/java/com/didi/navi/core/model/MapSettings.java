/* Stand-in for the navigation engine's map settings type. */
package com.didi.navi.core.model;

public class MapSettings {
}
