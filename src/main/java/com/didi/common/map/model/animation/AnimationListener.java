/*
 * Interface that declares no callbacks and serves only as a type marker.
 */
package com.didi.common.map.model.animation;

public interface AnimationListener {
}
