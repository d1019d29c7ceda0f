/*
 * Cuts text to at most maxLength chars, so "abcdef" with 4 gives "abcd". Null passes through
 * unchanged.
 */
package com.didi.hawiinav.route;

final class RouteTextUtil {

    private RouteTextUtil() {
    }

    static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
