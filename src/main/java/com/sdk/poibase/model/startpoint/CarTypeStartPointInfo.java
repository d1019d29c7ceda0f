/*
 * Serializable type with no fields.
 */
package com.sdk.poibase.model.startpoint;

import java.io.Serializable;

public class CarTypeStartPointInfo implements Serializable {
}
