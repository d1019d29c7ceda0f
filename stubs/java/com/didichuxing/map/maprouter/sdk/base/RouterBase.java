/* Stand-in for the map-router SDK: the data a map-router order page (pickup, ...) is started with. */
package com.didichuxing.map.maprouter.sdk.base;

public class RouterBase {
}
