/*
 * Callback for a typed text message. TYPE_1 to TYPE_3 name the codes 1, 2 and 3.
 */
package com.didi.common.navigation.callback;

public interface NavigationMessageListener
{
	int TYPE_1 = 1;
	int TYPE_2 = 2;
	int TYPE_3 = 3;

	void onMessage(int type, String msg);
}
