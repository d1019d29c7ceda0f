/*
 * Passes overlay display and route-overlay requests straight to one OverlayImpl, so placement,
 * dismissal and rendering are decided there, and this class adds no validation or state.
 */
package com.peltelin.driver.service;

import com.didi.sdk.business.api.IOverlay;
import com.didichuxing.foundation.spi.annotation.OmegaAuto;
import com.peltelin.driver.app.service.OverlayImpl;

/**
 * 包装 {@link IOverlay}，覆盖物相关调用全部委托给底座的 {@link OverlayImpl}。
 */
@OmegaAuto(service = IOverlay.class)
public class OverlayWrapper implements IOverlay {

    private final OverlayImpl delegate = new OverlayImpl();

    @Override
    public void showOverlay(String title, int left, int top, String debugInfo, String moduleId, String moduleName, String viewClassName, String eType, boolean autoDissmiss) {
        // All nine arguments, the position and the autoDissmiss flag among them, go to the
        // delegate in the same order.
        delegate.showOverlay(title, left, top, debugInfo, moduleId, moduleName, viewClassName, eType, autoDissmiss);
    }

    @Override
    public void showSimpleOverlay(String title, int left, int top, String debugInfo) {
        delegate.showSimpleOverlay(title, left, top, debugInfo);
    }

    @Override
    public void addRouteOverlay(Object routeOverlay) {
        // The route overlay is typed Object, so no type check happens before the delegate receives
        // it.
        delegate.addRouteOverlay(routeOverlay);
    }
}
