/*
 * Drives CameraPermission's dialogs on a real FragmentActivity; each dialog is an
 * AbsPermission.PermissionDialogFragment added under the tag "permission_dialog". The first test
 * takes the denied scan-code path: clicking the dialog's negative button reports exactly one
 * denial through the RequestCallback. The second test shows the description dialog that comes
 * before the request and checks that finishPermissionRequest removes it. Each step idles the main
 * looper so fragment transactions and click handlers run.
 */
package com.didi.sdk.foundation.permission.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.PermissionServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraPermissionTest {

    @Test
    public void deniedScanCameraAsksToOpenAndNotOpeningReportsTheDenial() {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        // setup() moves the activity through create, start and resume, so fragment transactions
        // can commit.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        PermissionServiceProvider.RequestCallback callback = new PermissionServiceProvider.RequestCallback() {
            @Override
            public void onGranted(PermissionServiceProvider.Permission permission) {
                results.add("granted");
            }

            @Override
            public void onDenied(PermissionServiceProvider.Permission permission) {
                results.add("denied");
            }
        };
        CameraPermission checker = CameraPermission.get();

        checker.handlePermissionDenied(activity, callback, checker.getOnScanCode());
        // Runs the fragment transaction that shows the dialog before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        AbsPermission.PermissionDialogFragment dialog = (AbsPermission.PermissionDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("permission_dialog");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // The negative button must carry the expected "暂不开启" label.
        assertEquals("暂不开启", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Clicking the negative button and idling runs its handler; the callback must then have
        // received a single "denied" and no "granted".
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals("denied", results.get(0));
    }

    @Test
    public void beforeTheCameraRequestItsDescriptionIsShown() {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraPermission checker = CameraPermission.get();

        // Shows the description for the scan-code scene ahead of the system request; its title
        // must be the camera description text.
        checker.performShowPermissionRequestDesc(activity, checker.getOnScanCode());
        shadowOf(Looper.getMainLooper()).idle();
        AbsPermission.PermissionDialogFragment dialog = (AbsPermission.PermissionDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("permission_dialog");
        assertNotNull(dialog);
        assertEquals("相机权限使用说明", dialog.getTitle());

        // Ending the request must remove the description fragment from the manager.
        checker.finishPermissionRequest(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("permission_dialog"));
    }
}
