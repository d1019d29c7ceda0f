/* Stand-in for the common (vendor-neutral) map SDK vendor list */
package com.didi.common.map;

public enum MapVendor {
    TENCENT, DIDI, AMAP, DMAP_ONLY, GOOGLE
}
