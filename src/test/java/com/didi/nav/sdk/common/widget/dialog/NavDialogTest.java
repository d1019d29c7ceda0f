/*
 * Checks that NavDialog.show puts the given content text in its content view and that a click on
 * the confirm layout dismisses the dialog. It runs on a plain Application with a fully set-up
 * Activity. It finds the shown dialog through Robolectric's record of the latest dialog.
 */
package com.didi.nav.sdk.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavDialogTest {

    @Test
    public void showsContentAndConfirmDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Framework string resources serve as ready-made texts: the first argument is expected
        // back as the content, and the second is passed along without a check.
        NavDialog.show(activity, android.R.string.cancel, android.R.string.ok);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(android.R.string.cancel),
                ((TextView) dialog.findViewById(R.id.content_view)).getText().toString());

        dialog.findViewById(R.id.confirm_view_layout).performClick();
        assertFalse(dialog.isShowing());
    }
}
