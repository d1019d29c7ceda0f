/*
 * Lets the SDK show debug overlays at a left and top position, with or without module details, and
 * add route overlays of any type.
 */
package com.didi.sdk.business.api;

/**
 * 提供给 SDK 的覆盖物（调试浮层、路线覆盖物）能力
 */
public interface IOverlay {

    void showOverlay(String title, int left, int top, String debugInfo, String moduleId, String moduleName,
                     String viewClassName, String eType, boolean autoDissmiss);

    void showSimpleOverlay(String title, int left, int top, String debugInfo);

    void addRouteOverlay(Object routeOverlay);
}
