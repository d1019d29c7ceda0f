/*
 * Logs in, delivers four kinds of push, opens the message box through the home/message scheme, and
 * checks that the list shows the messages newest first. Each kind gets its own row layout: the
 * unified push has a speaker, the payment a button, and the marketing card an image, while the
 * registration result has none. The helper wraps each body in a PushMsg of the given type and
 * delivers it as an app push message request.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.PushClient;
import com.peltelin.driver.R;
import com.peltelin.driver.SchemeManager;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.msg.msgbox.MsgBoxActivity;
import java.util.Arrays;
import okio.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {

    @Test
    public void messageBoxOpensFromTheSchemeAndListsThePushedMessagesWithTheirCards() {
        LocalBackend.start();
        MainActivity home = LaunchFlow.loginToHome().get();
        push(PushMessageType.kPushMessageTypeDriverRegisterResultReq, "{\"title\":\"Account approved\"}");
        push(PushMessageType.kPushMessageTypeDriverMarketingMsgReq, "{\"title\":\"Airport queue\",\"left_pic_url\":\"https://img.example/a.png\"}");
        push(PushMessageType.kPushMessageTypeDriverMsgPayReq,
                "{\"oid\":\"o42\",\"title\":\"Passenger paid\",\"bottom\":{\"text\":\"Details\",\"url\":\"https://h5.example/o42\"}}");
        // The unified push nests its own msg_type and a msg_body holding the title and tts text.
        push(PushMessageType.kPushMessageTypeUnifyReq, "{\"msg_type\":\"90000\",\"msg_body\":{\"title\":\"Rain ahead\",\"tts\":\"Rain ahead\"}}");

        // This scheme uses the peltelin prefix, and it must still resolve to the message box.
        SchemeManager.getInstance().processSchemeUri(home, Uri.parse("peltelin://home/message"));
        Intent box = LaunchFlow.nextStarted();
        assertEquals(MsgBoxActivity.class.getName(), box.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(MsgBoxActivity.class, box).setup().get();
        // The message list is taken as the first child of the content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);

        // Newest first, with the payment's bottom text "Details" following its title inside the
        // same row.
        assertEquals(Arrays.asList("Rain ahead", "Passenger paid", "Details", "Airport queue", "Account approved"), LaunchFlow.texts(list));
        assertNotNull(list.getChildAt(0).findViewById(R.id.msgbox_speaker));
        assertNotNull(list.getChildAt(1).findViewById(R.id.msgbox_button));
        // Only the marketing push, which has left_pic_url, gets an image; the registration result
        // row has none.
        assertNotNull(list.getChildAt(2).findViewById(R.id.msgbox_image));
        assertNull(list.getChildAt(3).findViewById(R.id.msgbox_image));
    }

    /**
     * The push type goes into PushMsg.type and the UTF-8 body into its payload, under the app push
     * message request type.
     */
    private static void push(PushMessageType type, String body) {
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), new PushMsg.Builder()
                .type(type.getValue()).payload(ByteString.encodeUtf8(body)).build().toByteArray());
    }
}
