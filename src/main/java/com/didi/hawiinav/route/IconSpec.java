/*
 * Holds the url of an icon image in a public, mutable field.
 */
package com.didi.hawiinav.route;

public class IconSpec {
    public String url;
}
