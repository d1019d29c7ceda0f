/*
 * Empty class whose instances carry no fields.
 */
package com.didi.common.navigation.data;

public class RouteUpdateData {
}
