/*
 * Holder with an empty static nested SearchOptions class and no members of its own.
 */
package com.didi.common.navigation;

public class NavigationOptions {
    public static class SearchOptions {
    }
}
