/* Stand-in for the analytics SDK's on-screen debug overlay and the map's route overlays: nothing is drawn here; each call is logged. */
package com.peltelin.driver.app.service;

import com.didi.sdk.business.api.LogService;

public class OverlayImpl {

    public void showOverlay(String title, int left, int top, String debugInfo, String moduleId, String moduleName,
                            String viewClassName, String eType, boolean autoDissmiss) {
        LogService.getInstance().info("Overlay", title + " @" + left + "," + top + " " + eType + " " + moduleId + " " + viewClassName);
    }

    public void showSimpleOverlay(String title, int left, int top, String debugInfo) {
        LogService.getInstance().info("Overlay", title + " @" + left + "," + top + " " + debugInfo);
    }

    public void addRouteOverlay(Object routeOverlay) {
        LogService.getInstance().info("Overlay", "route overlay " + routeOverlay);
    }
}
