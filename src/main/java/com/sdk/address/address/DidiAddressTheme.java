/*
 * Serializable holder of a single int, the default background color.
 */
package com.sdk.address.address;

import java.io.Serializable;

public class DidiAddressTheme implements Serializable {
    public int defaultBackgroundColor;
}
