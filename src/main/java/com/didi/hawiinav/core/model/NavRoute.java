package com.didi.hawiinav.core.model;

/** The route being guided along. */
public class NavRoute extends RoutePath {
}
