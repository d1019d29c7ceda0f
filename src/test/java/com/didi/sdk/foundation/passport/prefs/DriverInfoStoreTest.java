/*
 * Checks that DriverInfoStore reads driver role and car type from the "driverInfo" shared
 * preferences and falls back to DRIVER_ROLE_DEFAULT when no role is stored.
 */
package com.didi.sdk.foundation.passport.prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriverInfoStoreTest {

    @Test
    public void roleAndCarTypeComeFromDriverInfoPrefsWithDefaultRole() {
        Context context = RuntimeEnvironment.getApplication();
        DriverInfoStore store = DriverInfoStore.getInstance(context);
        // No role has been written yet in this fresh Robolectric environment, so the default is
        // expected.
        assertEquals(DriverInfoStore.DRIVER_ROLE_DEFAULT, store.getDriverRole());

        // Writes to the preferences directly rather than through the store; commit() is
        // synchronous, and the same store instance must then return the new values.
        context.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).edit()
                .putInt(DriverInfoStore.KEY_DRIVER_ROLE, 1).putString(DriverInfoStore.KEY_CAR_TYPE, "suv").commit();
        assertEquals(1, store.getDriverRole());
        assertEquals("suv", store.getCarType());
    }
}
