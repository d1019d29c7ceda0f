/*
 * Checks that snapshotting a view attaches it to the map view as an invisible child, reuses that
 * attachment, and keeps at most one such child. The map view starts with one child standing for
 * the map surface. A child count of 2 therefore means the surface plus one snapshot view.
 */
package com.didi.hawaii.mapsdkv2.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.didi.map.outer.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewSnapshotHelperTest {

    @Test
    public void snapshotAttachesViewInvisiblyOnceAndDrawsIt() {
        Application app = RuntimeEnvironment.getApplication();
        MapView mapView = new MapView(app);
        mapView.addView(new View(app)); // the map surface
        ViewSnapshotHelper helper = new ViewSnapshotHelper(mapView);
        // A null view yields no bitmap.
        assertNull(helper.snapshot(null));

        TextView bubble = new TextView(app);
        bubble.setText("3 min");
        Bitmap first = helper.snapshot(bubble);
        assertNotNull(first);
        assertSame(mapView, bubble.getParent());
        // The view is attached so it can be laid out and drawn, but it is kept invisible.
        assertEquals(View.INVISIBLE, bubble.getVisibility());

        helper.snapshot(bubble);
        // Snapshotting the same view again does not add it a second time.
        assertEquals(2, mapView.getChildCount());

        TextView other = new TextView(app);
        other.setText("5 km");
        helper.snapshot(other);
        // A different view replaces the previous one: the count stays 2 and the new view is the
        // child.
        assertEquals(2, mapView.getChildCount());
        assertSame(mapView, other.getParent());
    }
}
