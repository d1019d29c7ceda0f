/*
 * Pair of ints, location and length, attached to a poi's extended info.
 */
package com.sdk.poibase.model.poi;

import java.io.Serializable;

public class AddressAttribute implements Serializable {
    public int location;
    public int length;
}
