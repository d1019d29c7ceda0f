/*
 * Checks that DialogService keeps the DialogConfig passed to init and sends button scheme clicks
 * to that config's callback. The config is built for the KF dialog style with a callback that
 * stores the clicked button. init(null) leaves no scheme handler. After init(config), the
 * handler's callback forwards a button to handleButtonSchemeClick unchanged, and getConfig returns
 * that same config.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.didi.sdk.business.api.model.dialog.DialogConfig;
import com.didi.sdk.business.api.model.dialog.DialogStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogServiceTest {

    @Test
    public void buttonSchemeGoesToTheCallbackOfTheConfigGiven() {
        // The AtomicReference lets the anonymous callback hand its argument back to the test body.
        AtomicReference<DialogServiceProvider.DialogInfo.DialogButtonInfo> handled = new AtomicReference<>();
        DialogConfig config = new DialogConfig.Builder()
                .app(RuntimeEnvironment.getApplication())
                .dialogStyle(DialogStyle.KF)
                .callback(new DialogConfig.Callback() {
                    @Override
                    public void handleButtonSchemeClick(Activity activity, DialogServiceProvider.DialogInfo.DialogButtonInfo buttonInfo) {
                        handled.set(buttonInfo);
                    }

                    // Left empty: the test only checks button scheme clicks.
                    @Override
                    public void notifyDialogAction(Map<String, ?> params) {
                    }
                })
                .build();
        DialogServiceProvider.DialogInfo.DialogButtonInfo button =
                new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setType(1).setSchemeType(6).build();

        // With a null config there is nothing to route clicks to, and getSchemeHandler returns
        // null.
        DialogService.getInstance().init(null);
        assertNull(DialogService.getInstance().getSchemeHandler());
        DialogService.getInstance().init(config);
        // The activity is only built, never set up; the scheme handler passes it and the button to
        // the config's callback.
        DialogService.getInstance().getSchemeHandler().getCallback()
                .handleScheme(Robolectric.buildActivity(Activity.class).get(), button);

        assertSame(config, DialogService.getInstance().getConfig());
        // assertSame shows that the same button object reached the callback, not a copy.
        assertSame(button, handled.get());
    }
}
