/*
 * Each implementation reports the layout id used for its row.
 */
package com.sdk.poibase;

public interface ListItem {
    int getLayoutId();
}
