/*
 * Renders a view to a Bitmap by first attaching it, invisible and wrap-sized, to the MapView. It
 * remembers the last attached view, so a repeated request for that same view skips re-adding it.
 */
package com.didi.hawaii.mapsdkv2.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.outer.map.MapView;

final class ViewSnapshotHelper {
    private final MapView mapView;
    private View currentView;

    ViewSnapshotHelper(MapView mapView) {
        this.mapView = mapView;
    }

    Bitmap snapshot(View targetView) {
        if (targetView == null) {
            return null;
        }

        // Same view as last time: it is already attached to the MapView, so it is converted
        // directly.
        if (currentView == targetView) {
            return BitmapUtil.convertViewToBitmap(targetView);
        }

        // The earlier view is taken out only when it still has a parent and sits at an index above
        // 0 among the MapView's children.
        if (currentView != null && currentView.getParent() != null && mapView.indexOfChild(currentView) > 0) {
            mapView.removeView(currentView);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        // The view is attached invisibly so it gets laid out before being drawn to a bitmap
        mapView.addView(targetView, layoutParams);
        targetView.setVisibility(View.INVISIBLE);

        currentView = targetView;

        return BitmapUtil.convertViewToBitmap(targetView);
    }

}
