/*
 * Checks that app initialisation lets the navigation SDK read installed apps from the package
 * manager. The local backend starts and one navigation package is put on Robolectric's package
 * manager. After AppInitializer's onCreate runs, ThirdPartyNavUtils must report that app as
 * present and another one as missing.
 */
package com.peltelin.driver.app.third.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.didi.nav.sdk.driver.utils.ThirdPartyNavUtils;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.app.AppInitializer;
import com.peltelin.driver.app.HHDriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoundationSdkStartTest {

    @Test
    public void afterStartTheNavSdkFindsTheInstalledNavigationAppThroughTheFoundationSdk() {
        LocalBackend.start();
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // The package goes onto the shadow package manager before onCreate, so it is present
        // whenever the lookup happens.
        shadowOf(HHDriverApplication.getInstance().getPackageManager()).installPackage(amap);

        AppInitializer.getInstance().onCreate();

        // The first key is expected to resolve to the installed package. The second names an app
        // that was never installed, so it must read as missing.
        assertFalse(ThirdPartyNavUtils.isNavAppMissing("amap"));
        assertTrue(ThirdPartyNavUtils.isNavAppMissing("baidu"));
    }
}
