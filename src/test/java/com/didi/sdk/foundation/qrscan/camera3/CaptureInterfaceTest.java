/*
 * Checks that CaptureInterface writes its camera id and focus distance to a Bundle in saveState,
 * and that a new instance built with that Bundle restores both values and keeps the given context.
 */
package com.didi.sdk.foundation.qrscan.camera3;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureInterfaceTest {

    @Test
    public void cameraChosenByThePreviewSurvivesTheScreenBeingRecreated() {
        CaptureExtendActivity activity = Robolectric.buildActivity(CaptureExtendActivity.class).setup().get();
        // A null Bundle builds an instance with no restored state.
        CaptureInterface first = new CaptureInterface(activity, null);
        // the preview switched to the front camera and focused at 0.5
        first.setCameraId(1);
        first.setFocusDistance(0.5f);
        Bundle state = new Bundle();
        // Only values written by saveState are restored by the constructor below.
        first.saveState(state);

        CaptureInterface recreated = new CaptureInterface(activity, state);

        assertEquals(1, recreated.getCameraId());
        assertEquals(0.5f, recreated.getFocusDistance(), 0f);
        assertEquals(activity, recreated.getContext());
    }
}
