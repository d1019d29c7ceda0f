/* Stand-in for the DiDi map renderer map controller: only a type here */
package com.didi.map.outer.map;

public class MapController {
}
