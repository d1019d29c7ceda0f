/*
 * Shows a centred progress spinner inside the map view while a route is planned, and hides it
 * afterwards.
 */
package com.didi.nav.sdk.driver.business.sendoff;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.driver.order.trip.TripContract;

/** A progress spinner over the map while the route is planned. */
class LoadingHelper implements TripContract.Loader {

    private final MapView mapView;
    private ProgressBar progressBar;

    LoadingHelper(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void show() {
        // Without a map view, show does nothing.
        if (mapView == null) {
            return;
        }
        // The spinner is created and added to the map view only on the first show; later calls
        // reuse it.
        if (progressBar == null) {
            progressBar = new ProgressBar(mapView.getContext());
            mapView.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        if (progressBar != null) {
            // The spinner is only set to GONE, never removed, so the next show makes it visible
            // again. A hide before any show does nothing.
            progressBar.setVisibility(View.GONE);
        }
    }
}
