/*
 * Binds a plain View through ContactButtonUtils with control info of type 2 and an intercept
 * message, then clicks it. It checks that the view stays visible, that the chat click listener
 * passed in is never called, and that a toast shows the intercept message. ToastService is
 * initialised with the application first, so the toast can be shown and read back through
 * ShadowToast.
 */
package com.didi.sdk.business.view.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.business.api.model.toast.ToastConfig;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactButtonUtilsTest {

    @Test
    public void interceptedChatButtonTellsWhyInsteadOfOpeningTheChat() {
        Application app = RuntimeEnvironment.getApplication();
        ToastService.getInstance().init(new ToastConfig.Builder().app(app).build());
        List<String> opened = new ArrayList<>();
        IMServiceProvider.ContactBtnControlInfo info = new IMServiceProvider.ContactBtnControlInfo(2);
        info.interceptMsg = "行程结束后不能联系乘客";
        View button = new View(app);

        // The listener records "chat" if it is ever run; the empty list asserted below shows the
        // click was handled by the intercept path instead.
        ContactButtonUtils.bind(button, v -> opened.add("chat"), info, null);
        button.performClick();
        // Idling runs any toast display posted to the main thread before ShadowToast is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(List.of(), opened);
        assertEquals("行程结束后不能联系乘客", ShadowToast.getTextOfLatestToast());
    }
}
