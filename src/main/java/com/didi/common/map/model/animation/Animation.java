/*
 * Abstract base with no members; subclasses inherit nothing but the type.
 */
package com.didi.common.map.model.animation;

public abstract class Animation {
}
