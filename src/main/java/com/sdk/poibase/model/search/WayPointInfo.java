/*
 * Serializable type with no fields.
 */
package com.sdk.poibase.model.search;

import java.io.Serializable;

public class WayPointInfo implements Serializable {
}
