package com.didi.navi.outer.global;

import com.didi.navi.outer.navigation.NavOrderInfo;

/* Stand-in for the navigation engine's global config: the order being navigated. */
public class NaviGlobalConfig {
    public static NavOrderInfo orderInfo;
}
