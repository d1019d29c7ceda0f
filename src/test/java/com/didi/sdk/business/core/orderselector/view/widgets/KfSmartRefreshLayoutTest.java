/*
 * Drives KfSmartRefreshLayout through an animation-only auto refresh on a shown activity. It
 * checks that finishRefresh does not leave the Refreshing state at once: the layout is still
 * Refreshing 100 ms later and back to None after three more seconds. The main looper is advanced
 * by explicit durations because the layout's animations and delays run as timed main-thread work.
 */
package com.didi.sdk.business.core.orderselector.view.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KfSmartRefreshLayoutTest {

    @Test
    public void animationOnlyRefreshKeepsTheHeaderUntilItHasBeenSeen() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        KfSmartRefreshLayout layout = new KfSmartRefreshLayout(activity);
        // A header wrapping a plain View, a no-op refresh listener and one content child give the
        // layout the pieces it refreshes with.
        layout.setRefreshHeader(new RefreshHeaderWrapper(new View(activity)));
        layout.setOnRefreshListener(refreshLayout -> { });
        layout.addView(new View(activity));
        activity.setContentView(layout);
        // Idling lets the layout attach and finish its first layout pass before the refresh
        // starts.
        shadowOf(Looper.getMainLooper()).idle();

        layout.autoRefreshAnimationOnly();
        // Two seconds of looper time lets the auto-refresh animation settle into Refreshing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.Refreshing, layout.getState());

        layout.finishRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(RefreshState.Refreshing, layout.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RefreshState.None, layout.getState());
    }
}
