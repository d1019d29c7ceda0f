/*
 * Guidance callback: onStart takes no data, and onUpdate delivers a GuidanceInfo.
 */
package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.GuidanceInfo;

public interface GuidanceListener
{
	void onStart();

	void onUpdate(GuidanceInfo guidance);
}
