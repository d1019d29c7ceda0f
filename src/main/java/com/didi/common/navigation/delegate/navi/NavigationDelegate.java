/*
 * Interface without methods that acts only as a marker type.
 */
package com.didi.common.navigation.delegate.navi;

public interface NavigationDelegate {
}
