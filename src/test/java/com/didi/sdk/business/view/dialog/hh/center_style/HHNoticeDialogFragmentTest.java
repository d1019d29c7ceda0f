/*
 * Builds a DialogInfo with a title, content and two buttons, shows it in HHNoticeDialogFragment,
 * and checks the title and the order of the buttons. It then checks that clicking the first button
 * calls btnClickCallback with that button's type and key and removes the dialog. The callback
 * records "type:key" strings, so the single entry "2:open" shows one call, coming from the
 * highlighted type-2 button.
 */
package com.didi.sdk.business.view.dialog.hh.center_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HHNoticeDialogFragmentTest {

    @Test
    public void showsTitleAndButtonsThenDismissesOnClickWithTheButtonsKey() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        DialogServiceProvider.DialogInfo.DialogButtonInfo cancel =
                new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText("取消").setType(1).build();
        DialogServiceProvider.DialogInfo.DialogButtonInfo ok =
                new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText("去开启").setType(2).setHighlight(true).build();
        // The key is set on the built button object directly; it is the value the click callback
        // is expected to pass back.
        ok.key = "open";
        DialogServiceProvider.DialogInfo info = new DialogServiceProvider.DialogInfo.Builder()
                .setTitle("定位未开启").setContent("请开启定位").addButton(cancel).addButton(ok).build();
        // The callback also receives a schemeType, which the test does not record.
        info.btnClickCallback = (type, schemeType, key) -> clicks.add(type + ":" + key);

        HHNoticeDialogFragment dialog = new HHNoticeDialogFragment(info);
        dialog.show(activity);
        // Idling runs the show transaction so requireView and isShowing see a shown dialog.
        shadowOf(Looper.getMainLooper()).idle();

        TextView first = dialog.requireView().findViewById(R.id.first_button);
        TextView second = dialog.requireView().findViewById(R.id.second_button);
        assertEquals("定位未开启", ((TextView) dialog.requireView().findViewById(R.id.title)).getText().toString());
        // the type-2 button is sorted to the front
        assertEquals("去开启", first.getText().toString());
        assertEquals("取消", second.getText().toString());
        assertTrue(dialog.isShowing());

        first.performClick();
        // Idling runs the dismissal posted by the click, after which the fragment is no longer
        // added.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("2:open"), clicks);
        assertFalse(dialog.isAdded());
    }
}
