/* Stand-in for the map-router SDK: the order a map-router page is shown for. */
package com.didichuxing.map.maprouter.sdk.base;

public class OrderInfo {
}
