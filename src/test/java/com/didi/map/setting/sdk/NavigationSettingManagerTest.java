/*
 * Passes the navigation-setting link through SchemeManager from a real MainActivity, then reads
 * the intent Robolectric recorded as the next started activity. A numeric scene value is passed on
 * as the EXTRA_SCENE int. A non-numeric one still opens MapSettingActivity, but with scene 0
 * rather than the -1 default. So the extra is set in both cases.
 */
package com.didi.map.setting.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.peltelin.driver.SchemeManager;
import com.peltelin.driver.home.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NavigationSettingManagerTest {

    @Test
    public void navigationSettingLinkOpensTheSettingsPageForItsScene() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        SchemeManager.getInstance().processSchemeUri(home, 1, "peltelindriver://setting/navigation?scene=2", null);
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MapSettingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra(MapSettingActivity.EXTRA_SCENE, -1));

        // getNextStartedActivity removes the intent it returns, so this call sees only the second
        // launch.
        SchemeManager.getInstance().processSchemeUri(home, 1, "peltelindriver://setting/navigation?scene=x", null);
        opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MapSettingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra(MapSettingActivity.EXTRA_SCENE, -1));
    }
}
