/*
 * Checks that SignChecker rejects an APK whose signature does not match. The shadow package
 * manager is given a made-up one-signature SigningInfo. The check then returns false and shows a
 * dialog fragment with the invalid-signature tip.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSigningInfo;

@RunWith(RobolectricTestRunner.class)
public class SignCheckerTest {

    @Test
    public void aForeignSignatureFailsTheCheckAndShowsTheTip() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // SigningInfo has no public setter, so a shadow instance is created and given a single
        // three-byte signature.
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[]{new Signature(new byte[]{1, 2, 3})});
        // The fake signing info is written into the package info that the shadow package manager
        // returns for this app, so the checker reads it.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signingInfo = signing;

        // checkValid returns false for the foreign signature. The "seven" constructor argument is
        // used as given.
        assertFalse(new SignChecker(activity, "seven").checkValid(activity));
        // The tip is committed as a fragment transaction, so the main looper is idled to run it
        // before the fragment list is read.
        ShadowLooper.idleMainLooper();
        // The tip must be the first and only fragment of the activity.
        DialogFragment tip = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(tip.getDialog().isShowing());
        // The dialog's content view, from the SDK's view resources, must show the app's
        // invalid-signature tip string.
        assertEquals(activity.getString(R.string.hh_main_invalidate_apk_sign_tips),
                ((TextView) tip.getDialog().findViewById(com.didi.sdk.business.view.R.id.content)).getText().toString());
    }
}
