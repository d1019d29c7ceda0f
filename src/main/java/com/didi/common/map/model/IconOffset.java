/*
 * Class with no fields or methods; its instances carry no state.
 */
package com.didi.common.map.model;

public class IconOffset {
}
