/*
 * Opens app links while the home screen exists and checks each link's effect. A web link finishes
 * its entry activity and starts a view of the decoded URL. A navigation-setting link opens the map
 * settings with its scene. Links no route resolves only show the "can't click this item" toast.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.didi.map.setting.sdk.MapSettingActivity;
import com.peltelin.driver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SchemeEntryTest {

    @Test
    public void appLinksReachSchemeManagerAndDoWhatTheirRouteSays() throws Exception {
        Activity home = LaunchFlow.home();

        // The inner URL is encoded, so its own ?b=1 stays part of the url value instead of
        // becoming an outer query parameter.
        Activity entry = LaunchFlow.openLink("peltelindriver://web?url=" + Uri.encode("https://h5.example/a?b=1"));
        assertTrue(entry.isFinishing());
        assertEquals("https://h5.example/a?b=1", LaunchFlow.nextStarted().getDataString());

        LaunchFlow.openLink("peltelindriver://setting/navigation?scene=2");
        Intent settings = LaunchFlow.nextStarted();
        assertEquals(MapSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(2, settings.getIntExtra(MapSettingActivity.EXTRA_SCENE, -1));

        // From here on, Robolectric makes starting an activity that no component resolves throw,
        // as on a device, so an unresolved link cannot pass by silently starting an intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        LaunchFlow.openLink("peltelinrouter://nosuch/page");
        assertEquals(home.getString(R.string.hh_main_cannot_click_this_item), ShadowToast.getTextOfLatestToast());

        // a routed host with a path no route handles would come back to the entry: nothing opens
        ShadowToast.reset();
        LaunchFlow.openLink("peltelinrouter://home/nosuch");
        assertEquals(home.getString(R.string.hh_main_cannot_click_this_item), ShadowToast.getTextOfLatestToast());
    }
}
