/*
 * Exercises the permission tracker set up by AppInitializer on a real FragmentActivity. request
 * asks for a permission and answers the system prompt with a chosen grant result. The test then
 * reads the dialog the handlers show or the callback result they record. A denied location request
 * shows the denied dialog, and a denied camera request shows the request dialog. A granted
 * location request reports granted when the network provider is on, but with that provider off it
 * shows the adjust-mode dialog instead.
 */
package com.peltelin.driver.app.third.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.PermissionServiceProvider;
import com.didi.sdk.business.api.PermissionTracker;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.permission.helper.PermissionHelper;
import com.didi.sdk.foundation.permission.model.CameraPermission;
import com.didi.sdk.foundation.permission.model.LocationPermission;
import com.didi.sdk.foundation.permission.text.PermissionTexts;
import com.peltelin.driver.app.AppInitializer;
import com.peltelin.driver.app.HHDriverApplication;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionInitHelperTest {
    private FragmentActivity page;
    /**
     * Each callback appends granted or denied in order, so one grant makes toString give
     * [granted].
     */
    private final List<String> results = new ArrayList<>();
    private final PermissionServiceProvider.RequestCallback callback = new PermissionServiceProvider.RequestCallback() {
        @Override
        public void onGranted(PermissionServiceProvider.Permission permission) {
            results.add("granted");
        }

        @Override
        public void onDenied(PermissionServiceProvider.Permission permission) {
            results.add("denied");
        }
    };

    @Before
    public void setUp() {
        LocalBackend.start();
        AppInitializer.getInstance().onCreate();
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void deniedLocationAndCameraRequestsShowTheirHandlersDialogs() {
        request(LocationPermission.get().getOnHomePageShow(), PackageManager.PERMISSION_DENIED);
        assertEquals(PermissionTexts.deniedDialogTitle(), shownDialogTitle());

        request(CameraPermission.get().getOnScanCode(), PackageManager.PERMISSION_DENIED);
        // The camera handler is expected to show a different title from the location one, the
        // general request title.
        assertEquals(PermissionHelper.getRequestTitle(), shownDialogTitle());
    }

    @Test
    public void grantedLocationRequestProceeds() throws Exception {
        // With the network provider on, no mode change is needed, and the grant goes straight to
        // the callback.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        request(LocationPermission.get().getOnHomePageShow(), PackageManager.PERMISSION_GRANTED);

        awaitResult();
        assertEquals("[granted]", results.toString());
    }

    @Test
    public void grantedWithGpsOnlyAsksToAdjustTheLocationMode() throws Exception {
        // With the network provider off, the grant must lead to the adjust-mode dialog rather than
        // a callback.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        request(LocationPermission.get().getOnHomePageShow(), PackageManager.PERMISSION_GRANTED);

        // Polls up to 200 rounds of 10 ms, about two seconds, idling the looper until the adjust
        // dialog shows.
        for (int i = 0; i < 200 && !PermissionTexts.dialogAdjustTitle().equals(shownDialogTitle()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(PermissionTexts.dialogAdjustTitle(), shownDialogTitle());
    }

    /**
     * Takes the request the tracker just made from the shadow activity and feeds back a single
     * grant result. The looper is then idled so work the handler posted in response runs before
     * the test checks anything.
     */
    private void request(PermissionServiceProvider.Permission permission, int grantResult) {
        PermissionTracker.getInstance().requestPermission(page, permission, callback);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            // Granting on the application makes later permission checks agree with the simulated
            // result, not just the result array.
            shadowOf(HHDriverApplication.getInstance()).grantPermissions(asked.requestedPermissions);
        }
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{grantResult});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LocationManager locationManager() {
        // Uses the application the location service was configured with, so the shadow changed by
        // the tests belongs to the manager that service reads.
        return LocationService.getInstance().getLocationConfig().getApplication().getSystemService(LocationManager.class);
    }

    private String shownDialogTitle() {
        // Returns null when no fragment holds the tag, its dialog isn't created or it isn't
        // showing. A polling loop can then compare the result with a title directly.
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("permission_dialog");
        if (dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
            return null;
        }
        return String.valueOf(shadowOf((AlertDialog) dialog.getDialog()).getTitle());
    }

    /**
     * Polls up to 200 rounds of 10 ms until a callback has recorded a result; the final assert
     * fails the test otherwise.
     */
    private void awaitResult() throws InterruptedException {
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(!results.isEmpty());
    }
}
