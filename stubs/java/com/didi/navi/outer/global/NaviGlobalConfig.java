/* Stand-in for the navigation engine's global config: the order being navigated. */
package com.didi.navi.outer.global;

import com.didi.navi.outer.navigation.NavOrderInfo;

public class NaviGlobalConfig {
    public static NavOrderInfo orderInfo;
}
