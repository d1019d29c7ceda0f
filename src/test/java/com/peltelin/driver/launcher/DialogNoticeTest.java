/*
 * Checks that clicking a notice dialog button with need_notice set reports the button's notice
 * parameters to the backend's dInterceptNotice API. The local backend starts before home is
 * reached so that requests go to it. The dialog is then shown on the home activity through the
 * dialog service. After the click, the test polls until the backend has recorded the request.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo;
import com.didi.sdk.business.view.dialog.kf.center_style.KfNoticeDialogFragment;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.home.main.MainActivity;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogNoticeTest {

    @Test
    public void aNoticeButtonSendsItsParamsToTheInterceptNoticeApi() {
        LocalBackend backend = LocalBackend.start();
        MainActivity home = LaunchFlow.home();
        DialogButtonInfo button = new DialogButtonInfo.Builder().setText("OK").setHighlight(true).build();
        // need_notice 1 marks this button as one that reports a notice, and "n7" in its
        // noticeParam is the marker searched for at the end.
        button.need_notice = 1;
        button.noticeParam = "{\"notice_id\":\"n7\"}";
        DialogInfo info = new DialogInfo.Builder().setTitle("Notice").addButton(button).build();
        KfNoticeDialogFragment notice = (KfNoticeDialogFragment) DialogService.getInstance().showDialog(home, info);
        // The fragment's dialog is only created once the main looper runs the pending show, so
        // getDialog() is not used before this idle.
        ShadowLooper.idleMainLooper();

        notice.getDialog().findViewById(com.didi.sdk.business.view.R.id.first_button).performClick();
        LaunchFlow.waitUntil(() -> backend.lastRequest("dInterceptNotice") != null);
        RecordedRequest sent = backend.lastRequest("dInterceptNotice");
        // The id may travel in the query or in the body, so both are joined before the search. The
        // same text serves as the failure message, so a miss shows what was actually sent.
        assertTrue(sent.getRequestUrl() + sent.getBody().readUtf8(), (sent.getRequestUrl() + sent.getBody().readUtf8()).contains("n7"));
    }
}
