/* Stand-in for the map-router SDK: a page (scene) of the map router; the kind of scene is its class. */
package com.didichuxing.map.maprouter.sdk.base;

public class Scene {
}
