/*
 * Checked exception type with no added fields, constructors or behavior.
 */
package com.didi.hawiinav.route;

public class NavigationException extends Exception {
}
