/* Stand-in for the navigation engine's route-query options: the engine asks for no routes here, so it carries nothing. */
package com.didi.navi.core.model;

public class RouteQueryOptions {
}
