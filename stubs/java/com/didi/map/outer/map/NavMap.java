/* Stand-in for the DiDi map renderer's navigation map type. */
package com.didi.map.outer.map;

public class NavMap {
}
