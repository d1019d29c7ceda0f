/*
 * Drives the online-state service online and then fires the granted callback of the permission
 * config. The driver is expected to end up offline, with the listener told twice and endOff last.
 * The listener only records event names in order, so the list shows both the count and the order
 * of calls.
 */
package com.didi.sdk.business.core.carstatus.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.didi.sdk.business.api.PermissionTracker;
import com.peltelin.driver.app.third.permission.PermissionInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlineStateBusinessServiceTest {

    @Test
    public void goingOnlineThenGrantedPermissionsResetsToOffline() {
        final List<String> events = new ArrayList<>();
        OnlineStateBusinessService service = OnlineStateBusinessService.getInstance();
        service.addOnlineStateListener(new OnlineStateBusinessServiceProvider.OnlineStateListener() {
            @Override
            public void onStartOff(boolean triggeredBySetOnline, Bundle bundle) {
                events.add("startOff");
            }

            @Override
            public void onEndOff(boolean triggeredBySetOnline, Bundle bundle) {
                events.add("endOff");
            }
        });
        // The init runs before the test reaches for PermissionTracker's config callback further
        // down.
        PermissionInitHelper.init(RuntimeEnvironment.getApplication());

        service.goOnline();
        // Reads the manager directly to confirm goOnline took effect before the permission
        // callback runs.
        assertTrue(OnlineStateManager.getInstance().isOnline());
        PermissionTracker.getInstance().getPermissionConfig().getCallback().onGranted();

        assertFalse(service.isOnline());
        assertEquals(2, events.size());
        assertEquals("endOff", events.get(1));
    }
}
