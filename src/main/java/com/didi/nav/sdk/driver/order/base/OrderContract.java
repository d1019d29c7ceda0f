package com.didi.nav.sdk.driver.order.base;

import android.content.Context;
import android.os.Bundle;

import com.didi.map.outer.map.MapView;

/** Contract between a (carpool) order map page and its presenter. */
public class OrderContract {

    /** The order page: its context, map and the page parameters the host gave it. */
    public interface View {
        Context getContext();

        MapView getMapView();

        Bundle getPageParams();
    }

    /** What the page's map keeps free (paddings) and shows. */
    public interface MapState {
    }
}
