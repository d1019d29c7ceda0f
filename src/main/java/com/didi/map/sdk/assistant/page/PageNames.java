/*
 * String constants for page names, including a "none" value alongside the rec, sug, navi,
 * self-driving, self-navigation and main pages.
 */
package com.didi.map.sdk.assistant.page;

public class PageNames {
    public static final String none = "none";
    public static final String recPage = "rec_page";
    public static final String sugPage = "sug_page";
    public static final String naviPage = "navi_page";
    public static final String selfDrivingReport = "self_driving_report";
    public static final String selfNavigationQuicksettings = "self_navigation_quicksettings";
    public static final String selfNavigationReport = "self_navigation_report";
    public static final String mainPage = "main_page";
}
