/*
 * Shows OrderSortTypeDialog with two sort types, selects the second by index, presses confirm and
 * checks what the listener received. ContextProviderService is initialised with the application
 * before the dialog is shown. The listener records each call as "index:name", so the single entry
 * "1:出发最早" shows one call carrying index 1 and the second type.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.core.orderselector.R;
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType;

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
public class OrderSortTypeDialogTest {

    @Test
    public void confirmHandsThePickedSortTypeToTheListener() {
        ContextProviderService.getInstance().init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<OrderSelectorSortType> types = List.of(new OrderSelectorSortType(0, "距离最近"), new OrderSelectorSortType(1, "出发最早"));
        List<String> picked = new ArrayList<>();

        OrderSortTypeDialog dialog = OrderSortTypeDialog.Companion.show(activity.getSupportFragmentManager(), types,
                (item, index) -> picked.add(index + ":" + item.getName()));
        // Idling runs the show transaction so the dialog's view exists before setSelection and
        // findViewById use it.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.setSelection(1);
        dialog.requireView().findViewById(R.id.confirmBtn).performClick();
        // Idling after the click runs any work the confirm handler posted to the main thread
        // before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("1:出发最早"), picked);
    }
}
