/*
 * Contract supplying a page's title, subtitle and icon as strings.
 */
package com.didi.map.sdk.assistant.page;

public interface PageInfo {
    String getPageTitle();

    String getPageSubtitle();

    String getPageIcon();
}
