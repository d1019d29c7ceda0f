/*
 * Single callback giving the new visibility as a boolean.
 */
package com.didi.common.navigation.callback.navi;

public interface VisibilityListener
{
	void onVisibilityChanged(boolean visible);
}
