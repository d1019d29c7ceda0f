/*
 * Single-method source that callers ask for the current NavigationInfo.
 */
package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.NavigationInfo;

public interface InfoProvider
{
	NavigationInfo getInfo();
}
