/*
 * Shows a BlockNavDialog built from a DialogInfo on a real FragmentActivity. It checks the title
 * text, an 18sp title size and a 150dp main icon height. Expected pixel values come from
 * TypedValue.applyDimension with the activity's display metrics, so the checks hold at whatever
 * density Robolectric configures.
 */
package com.didi.sdk.business.core.hotmap.hundredfiftysevenngomqtzdo;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.util.TypedValue;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.business.api.DialogServiceProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BlockNavDialogTest {

    @Test
    public void blockedNavigationDialogShowsALargeTitleAndMainIcon() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogServiceProvider.DialogInfo info = new DialogServiceProvider.DialogInfo();
        info.title = "Navigation blocked";
        info.content = "The road ahead is closed";

        BlockNavDialog dialog = new BlockNavDialog(info);
        dialog.show(activity);
        // Draining the main looper runs the work queued by show, so the title and icon views exist
        // before they are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // applyDimension turns 18sp into pixels using the display's scaled density; for example,
        // at density 1 and font scale 1 this gives 18px. The 0.01 tolerance covers float rounding.
        float px18sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f,
                activity.getResources().getDisplayMetrics());
        assertEquals("Navigation blocked", dialog.getTitleView().getText().toString());
        assertEquals(px18sp, dialog.getTitleView().getTextSize(), 0.01f);
        // Layout-param heights are ints, so the 150dp value is rounded before comparing; at
        // density 2 it becomes 300.
        int px150dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f,
                activity.getResources().getDisplayMetrics()));
        assertEquals(px150dp, dialog.getMainIconView().getLayoutParams().height);
    }
}
