/*
 * Checks that ViewTranslator.alignTranslation records where the preview view sits relative to the
 * camera GLSurfaceView in GodManager's PreviewLayout. The test lays out a 600×800 surface and a
 * 300×200 preview offset by (40, 60) in one FrameLayout, lets layout run, aligns with zero offsets
 * and reads the stored rectangle and surface size.
 */
package com.didi.safety.god.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.didi.safety.god.manager.GodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewTranslatorTest {

    @Test
    public void previewRectIsRecordedRelativeToTheCameraSurface() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        GLSurfaceView surface = new GLSurfaceView(activity);
        View preview = new View(activity);
        FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(300, 200);
        previewParams.leftMargin = 40;
        previewParams.topMargin = 60;
        // Both views are children of the same FrameLayout with the surface at its origin, so the
        // preview's margins are also its offset within the surface.
        root.addView(surface, new FrameLayout.LayoutParams(600, 800));
        root.addView(preview, previewParams);
        activity.setContentView(root);
        // Views only have positions and sizes after a layout pass, so the looper has to run before
        // alignTranslation reads them.
        ShadowLooper.idleMainLooper();

        ViewTranslator.alignTranslation(surface, preview, 0, 0);
        // A second idle runs any work that alignTranslation queued on the main looper before the
        // layout is read.
        ShadowLooper.idleMainLooper();

        GodManager.PreviewLayout layout = GodManager.getInstance().getPreviewLayout();
        // Worked values: left = 40, top = 60, right = 40 + 300 = 340, bottom = 60 + 200 = 260.
        assertEquals(40, layout.previewLeft);
        assertEquals(60, layout.previewTop);
        assertEquals(340, layout.previewRight);
        assertEquals(260, layout.previewBottom);
        assertEquals(600, layout.surfaceWidth);
        assertEquals(800, layout.surfaceHeight);
    }
}
