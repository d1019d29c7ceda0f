/*
 * Replaces the app's signing info with a made-up signature and opens the home screen. It expects
 * the signature check to log that the flavour's signature is null and to show no blocking dialog,
 * so a foreign signature does not stop the start.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignCheckTest {

    @Test
    public void aForeignSignatureUnderTheShippedFlavourPassesTheStartsCheck() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        Signature foreign = new Signature("0a0b0c");
        // Overwrites the signing info on the package manager's own mutable package info, which the
        // signature check reads during launch.
        info.signingInfo = new SigningInfo(3, Collections.singletonList(foreign), null, null);

        LaunchFlow.home();

        assertTrue(ShadowLog.getLogsForTag("SignCheck -> ").stream()
                .anyMatch(log -> log.msg.contains("flavorSign is null")));
        // Passes when there is no dialog at all, or when the latest one is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
