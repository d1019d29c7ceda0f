/*
 * Empty class with no fields or methods, so it carries no data of its own.
 */
package com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg;

public class Marker {
}
