/*
 * Checks how the scheme handler registered by DialogInitHelper.init acts on dialog button schemes.
 * Scheme type -1 should start an activity whose data is the button's url, and scheme type 3 should
 * switch the driver online. The test runs on a plain Application, so the context provider is
 * initialised by hand before the helper, and a real activity is built to receive the started
 * intent.
 */
package com.peltelin.driver.app.third.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogInitHelperTest {

    @Test
    public void buttonSchemesOpenTheWebOrChangeTheOnlineState() {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        DialogInitHelper.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DialogButtonInfo web = new DialogButtonInfo.Builder().setSchemeType(-1).build();
        // url is set as a field on the built object rather than through the builder.
        web.url = "https://help.example/faq";
        DialogService.getInstance().getSchemeHandler().getCallback().handleScheme(activity, web);
        // The shadow returns the intent the handler launched from this activity, whose data string
        // must equal the url.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("https://help.example/faq", opened.getDataString());

        DialogButtonInfo online = new DialogButtonInfo.Builder().setSchemeType(3).build();
        DialogService.getInstance().getSchemeHandler().getCallback().handleScheme(activity, online);
        assertTrue(OnlineStateBusinessService.getInstance().isOnline());
    }
}
