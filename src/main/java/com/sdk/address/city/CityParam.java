/*
 * Serializable holder for the request code used when opening city selection.
 */
package com.sdk.address.city;

import java.io.Serializable;

public class CityParam implements Serializable {
    public int requestCode;
}
