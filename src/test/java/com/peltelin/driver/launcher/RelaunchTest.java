/*
 * Checks the launcher from two sides. When it is not the root of its task, it finishes itself
 * during setup. Its static start helper builds a main/launcher intent that opens a new, cleared
 * task.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RelaunchTest {

    @Test
    public void launcherFinishesWhenTheTaskExistsAndStartRebuildsTheLaunchIntent() {
        ActivityController<LauncherActivity> controller =
                Robolectric.buildActivity(LauncherActivity.class, LaunchFlow.launcherIntent());
        // Has to be set before setup, because the launcher checks whether it is the task root
        // while it is being created.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();
        assertTrue(controller.get().isFinishing());

        // A null second argument still yields a full launch intent.
        LauncherActivity.start(RuntimeEnvironment.getApplication(), null);
        Intent intent = LaunchFlow.nextStarted();
        assertEquals(LauncherActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The mask keeps only the two task flags, so other flags the helper adds don't fail the
        // check.
        assertEquals(flags, intent.getFlags() & flags);
    }
}
