/*
 * Null-tolerant emptiness and size checks for arrays, collections and maps. A null argument counts
 * as empty and has size 0, so callers need no separate null check.
 */
package com.sdk.address.fastframe;

import java.util.Collection;
import java.util.Map;

public class EmptyUtils {

    public static boolean isEmpty(Object[] arrays) {
        return arrays == null || arrays.length == 0;
    }

    public static boolean isEmpty(Collection list) {
        return list == null || list.size() == 0;
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.size() == 0;
    }

    public static int size(Object[] arrays) {
        return arrays == null ? 0 : arrays.length;
    }

    public static int size(Collection list) {
        return list == null ? 0 : list.size();
    }

    public static int size(Map map) {
        return map == null ? 0 : map.size();
    }
}
