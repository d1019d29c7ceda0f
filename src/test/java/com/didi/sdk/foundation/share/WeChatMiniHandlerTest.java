/*
 * Verifies that WeChatMiniHandler.onReq starts an activity whose data URI is the request message's
 * extension string, parsed unchanged.
 */
package com.didi.sdk.foundation.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeChatMiniHandlerTest {

    @Test
    public void miniProgramMessageRelaunchesTheAppWithItsLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        // messageExt holds the deep link that the handler is expected to use as the started
        // intent's data.
        req.message.messageExt = "peltelindriver://web?url=x";

        new WeChatMiniHandler().onReq(req, activity);

        // Robolectric records started intents instead of launching them, so the shadow yields the
        // one that onReq started.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("peltelindriver://web?url=x"), started.getData());
    }
}
