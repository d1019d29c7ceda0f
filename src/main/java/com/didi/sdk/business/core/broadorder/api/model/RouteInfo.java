/*
 * Read-only view of a route between a start and an end map point, with display text, state flags
 * and integer index, count, priority, type and duration; DEFAULT_TYPE is 2.
 */
package com.didi.sdk.business.core.broadorder.api.model;

import com.didi.sdk.business.api.MapServiceProvider;

public interface RouteInfo {
    int DEFAULT_TYPE = 2;

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    String getTitle();

    String getSubtitle();

    boolean isEditable();

    boolean isRequired();

    boolean isLocked();

    boolean isVisible();

    boolean isClickable();

    boolean isPinned();

    boolean isDefault();

    boolean isValid();

    String getDisplayText();

    int getIndex();

    int getCount();

    int getPriority();

    int getType();

    int getDuration();
}
