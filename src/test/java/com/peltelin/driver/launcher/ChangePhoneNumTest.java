/*
 * Checks that the change-phone-number scheme shows a dialog with the notice from the start-up
 * config. The config endpoint answers with the text, and LaunchFlow.home runs start-up. The test
 * waits until DriverInfoService holds the text, then routes the scheme through SchemeManager.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.TextView;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.SchemeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumTest {

    @Test
    public void changePhoneNumShowsTheNoticeTheStartsConfigGave() {
        LocalBackend backend = LocalBackend.start();
        backend.answer("dGetConfig/index", "{\"errno\":0,\"data\":{\"change_phone_desc\":\"Ask the fleet first\"}}");
        LaunchFlow.home();
        // Without this wait, the scheme could be handled before the config has arrived.
        LaunchFlow.waitUntil(() -> "Ask the fleet first".equals(DriverInfoService.INSTANCE.getChangePhoneDesc()));
        SchemeManager.getInstance().processSchemeUri(Uri.parse("peltelindriver://home/changephonenum"));
        // The dialog must already be showing when processSchemeUri returns.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Ask the fleet first"));
    }

    private static String texts(android.view.View view) {
        // Collects the text of every TextView depth first, joined by |, so contains finds the
        // notice wherever it sits in the tree.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append('|').append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
