/*
 * Checks that SdCardPermission shows its storage description dialog, under the "permission_dialog"
 * tag, before the request in the H5 take-picture scene. It also checks that
 * finishPermissionRequest removes that dialog. The main looper is idled after each step so the
 * fragment transactions commit.
 */
package com.didi.sdk.foundation.permission.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ContextProviderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdCardPermissionTest {

    @Test
    public void beforeTheStorageRequestItsDescriptionIsShown() {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SdCardPermission checker = SdCardPermission.getInstance();

        // The H5 take-picture scene selects the description; the expected title is the storage
        // description text.
        checker.performShowPermissionRequestDesc(activity, checker.getOnH5TakePic());
        shadowOf(Looper.getMainLooper()).idle();
        AbsPermission.PermissionDialogFragment dialog = (AbsPermission.PermissionDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("permission_dialog");
        assertNotNull(dialog);
        assertEquals("存储权限使用说明", dialog.getTitle());

        // Ending the request must remove the description fragment.
        checker.finishPermissionRequest(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("permission_dialog"));
    }
}
