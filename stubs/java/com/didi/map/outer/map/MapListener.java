/* Stand-in for the DiDi map renderer's map event listener: only a type here. */
package com.didi.map.outer.map;

public interface MapListener {
}
