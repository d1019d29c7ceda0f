package com.didi.common.map.util;

import android.os.Bundle;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {
    /**
     * Returns a {@link Collection} size
     *
     * @param collection {@link Collection}
     * @return the size, 0 if the collection is null
     */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int size(Object[] objects) {
        return objects == null ? 0 : objects.length;
    }

    /**
     * Tests is {@link Collection} empty
     *
     * @param collection {@link Collection}
     * @return true if the collection is null or empty
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }

    /**
     * Tests is {@link Map} empty
     *
     * @param map {@link Map}
     * @return true if the map is null or empty
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Bundle bundle) {
        return bundle == null || bundle.isEmpty();
    }
}
