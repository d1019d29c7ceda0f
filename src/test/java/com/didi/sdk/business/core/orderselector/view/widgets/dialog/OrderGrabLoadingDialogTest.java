/*
 * Configures the grab-loading toggle with a res_list_2 JSON list of two steps, shows
 * OrderGrabLoadingDialog for dispatch type 2, and checks that the loading text and animation URL
 * follow those steps in order. Each step carries text, anim_url and a duration in milliseconds.
 * Advancing the main looper by the first step's 1000 ms is expected to move the dialog to the
 * second step.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.orderselector.R;
import com.didi.sdk.tools.widgets.LottieSupportNetImageView;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderGrabLoadingDialogTest {

    @Test
    public void playsTheServerStepsOfItsDispatchTypeOneAfterAnother() {
        // The key suffix 2 matches the dispatch type passed to show below, so these are the steps
        // the dialog is expected to read.
        Apollo.setToggle("hhdriver_orderselector_grab_loading_res", true, Map.of("res_list_2",
                "[{\"text\":\"a\",\"anim_url\":\"https://anim.test/a.json\",\"duration\":1000},"
                        + "{\"text\":\"b\",\"anim_url\":\"https://anim.test/b.json\",\"duration\":1000}]"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        OrderGrabLoadingDialog dialog = OrderGrabLoadingDialog.Companion.show(activity.getSupportFragmentManager(), 2);
        // Idling runs the fragment transaction, so requireView returns a view that already shows
        // the first step.
        shadowOf(Looper.getMainLooper()).idle();

        TextView tips = dialog.requireView().findViewById(R.id.loading_text);
        LottieSupportNetImageView anim = dialog.requireView().findViewById(R.id.animView);
        assertEquals("a", tips.getText().toString());
        assertEquals("https://anim.test/a.json", anim.getAnimUrl());

        // Exactly the first step's 1000 ms duration passes here before the second step is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("b", tips.getText().toString());
        assertEquals("https://anim.test/b.json", anim.getAnimUrl());
    }
}
