package com.peltelin.driver.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.PushClient;
import com.peltelin.driver.launcher.LaunchFlow;
import com.squareup.wire.Message;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The app after login (AppInitializer run, the local backend answering) and what the push gateway sends it. */
public final class OrderFlow {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private OrderFlow() {
    }

    public static LocalBackend start() {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        AppInitializer.getInstance().onCreate();
        return backend;
    }

    /** An app push message of the type with the payload, as the gateway delivers it. */
    public static void push(int type, byte[] payload) {
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(),
                new PushMsg.Builder().type(type).payload(ByteString.of(payload)).build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void push(PushMessageType type, Message payload) {
        push(type.getValue(), payload.toByteArray());
    }

    /** Waits for the app to start the page and opens it. */
    public static <T extends Activity> T open(Class<T> page) {
        Intent[] started = new Intent[1];
        LaunchFlow.waitUntil(() -> {
            Intent next = LaunchFlow.nextStarted();
            if (next != null && page.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        ActivityController<T> controller = Robolectric.buildActivity(page, started[0]).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Ends the pages opened, as the system ends them when they leave, so nothing they run outlives the test. */
    public static void closeAll() {
        for (ActivityController<?> page : OPENED) {
            page.pause().stop().destroy();
        }
        OPENED.clear();
    }
}
