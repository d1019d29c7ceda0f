/*
 * Checks how LocationPermission handles a denial in two scenes. While an order is being served,
 * the denial is reported at once and a home card linking to permission settings is added. For a JS
 * call, the settings dialog is shown and no second denial is reported.
 */
package com.didi.sdk.foundation.permission.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.HomeMsgCardManager;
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
public class LocationPermissionTest {

    @Test
    public void deniedWhileServingPutsAHomeCardAndDeniedOnJsCallShowsTheSettingsDialog() {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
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
        LocationPermission checker = LocationPermission.get();

        checker.handlePermissionDenied(activity, callback, checker.getOnOrderServing());
        // Read without idling the looper, so the denial must be reported before
        // handlePermissionDenied returns.
        assertEquals("denied", results.get(0));
        List<HomeMsgCardManager.Card> cards = HomeMsgCardManager.getInstance().getCards(); // other tests may have put cards
        // The card is found by its button link into permission settings, not by position.
        assertTrue(cards.stream().anyMatch(card -> "peltelindriver://permis_settings".equals(card.buttonClick)));

        // In the JS-call scene the denial opens the "permission_dialog" fragment; the results list
        // staying at one entry shows this path does not call onDenied.
        checker.handlePermissionDenied(activity, callback, checker.getOnJsCall());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("permission_dialog") != null);
        assertEquals(1, results.size());
    }
}
