package com.didi.common.map.hundredfiftyseventvcoeg;

/**
 *<p>
 *   Marker interface for map components.
 */
public interface Markable {
	
}
