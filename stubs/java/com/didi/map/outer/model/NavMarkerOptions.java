/* Stand-in for the DiDi map renderer's navigation marker options type: only a type here. */
package com.didi.map.outer.model;

public class NavMarkerOptions {
}
