/*
 * Initializes GreyStyleManager with an in-memory flag store and a checker that always asks for
 * grey style. It then checks that the flag is saved, and that hooking an Activity whose class name
 * is listed puts its decor view on a hardware layer.
 */
package com.didi.sdk.tools.widgets.graystyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GreyStyleManagerTest {

    /**
     * Keeps the north-mode flag in a plain field, so the test can read what init stored without
     * any persistent storage.
     */
    static class MemoryStorage implements GreyStyleFlagStorage {
        boolean northMode;

        @Override
        public boolean isNorthMode() {
            return northMode;
        }

        @Override
        public void setNorthMode(boolean northMode) {
            this.northMode = northMode;
        }
    }

    @Test
    public void serverFlagIsStoredAndGreysTheWhitePages() {
        MemoryStorage storage = new MemoryStorage();
        // The lambda answers by calling onNeedApplyGreyStyle at once, so the flag is set before
        // the next assertion. The list names the pages to grey, here the plain Activity class.
        GreyStyleManager.init(RuntimeEnvironment.getApplication(),
                callback -> callback.onNeedApplyGreyStyle(), storage, Collections.singletonList("Activity"));
        assertTrue(storage.isNorthMode());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GreyStyleManager.hookActivity(activity);
        // The test takes a hardware layer type on the decor view as the sign that the page was
        // greyed.
        assertEquals(View.LAYER_TYPE_HARDWARE, activity.getWindow().getDecorView().getLayerType());
    }
}
