/*
 * Reports a new scale as a float.
 */
package com.didi.common.navigation.callback.navi;

public interface ScaleListener
{
	void onScale(float scale);
}
