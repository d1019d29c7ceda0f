/*
 * Navigation state codes and callbacks. MODE_ONE_B has the same value as MODE_ONE (1), and
 * MODE_ZERO the same as MODE_NONE (0), so a single switch cannot use both names of a pair as case
 * labels.
 */
package com.didi.common.navigation.callback.navi;

public interface StateListener
{
	int MODE_NONE = 0;
	int MODE_ONE = 1;
	int MODE_ONE_B = 1;
	int MODE_TWO = 2;
	int MODE_THREE = 3;
	int MODE_FOUR = 4;
	int MODE_FIVE = 5;
	int MODE_ZERO = 0;

	void onState(int naviState);

	void onStateChanged(int oldNaviState, int newNaviState);

	void onTimerState(long timeStamp, int naviState);
}
