/*
 * Acts as the driver route contract's view over the route overlay: both setters end in the parent
 * setter, and reads cast the stored overlay to the driver type.
 */
package com.didi.nav.sdk.driver.component.route;

import com.didi.nav.sdk.core.NavPresenter;
import com.didi.nav.sdk.driver.order.route.RouteContract;
import com.didi.nav.sdk.driver.order.route.RouteOverlay;

public class DriverRouteOverlay extends RouteOverlay
        implements DriverRouteContract.View {
    public DriverRouteOverlay(NavPresenter presenter) {
        super(presenter);
    }

    // Untyped entry point; forwards to the typed setter.
    @Override
    public void setOverlay(Object overlay) {
        // A null passes this cast; a non-null object that is not a RouteContract.Overlay throws
        // ClassCastException.
        setOverlay((RouteContract.Overlay) overlay);
    }

    @Override
    public void setOverlay(RouteContract.Overlay overlay) {
        super.setOverlay(overlay);
    }

    protected DriverRouteContract.Overlay getOverlay() {
        // The stored overlay must be null or a DriverRouteContract.Overlay, or this throws
        // ClassCastException.
        return (DriverRouteContract.Overlay) overlay;
    }

    @Override
    protected Object currentOverlay() {
        return getOverlay();
    }
}
