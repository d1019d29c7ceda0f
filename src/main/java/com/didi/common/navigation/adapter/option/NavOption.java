/*
 * Plain class with nothing declared: no fields and no methods.
 */
package com.didi.common.navigation.adapter.option;

public class NavOption {
}
