/*
 * Reads the message-centre TTS interceptor from the service loader and checks when messages are
 * read aloud. With the app process in the foreground and true passed, the message is intercepted.
 * With the process in the background and false passed, whether it is read aloud depends only on
 * whether the screen is interactive: on means read aloud, off means intercepted.
 */
package com.peltelin.driver.msg_new;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider;
import com.didichuxing.foundation.spi.ServiceLoader;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TTSInterceptorTest {

    @Test
    public void messagesAreReadOutOnlyInTheBackgroundWithTheScreenOnOrWhenListening() {
        Application app = RuntimeEnvironment.getApplication();
        MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor interceptor =
                ServiceLoader.load(MsgTTSInterceptorServiceProvider.class).get().getITTSInterceptor();

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        // The process entry has to carry this package's name to count as the app's own process.
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setProcesses(Collections.singletonList(process));
        assertTrue(interceptor.isIntercepted(true));

        // Only importance is changed, on the same process object already handed to the shadow.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        Shadows.shadowOf(pm).setIsInteractive(true);
        // Background with the screen on: not intercepted, so the message is read aloud.
        assertFalse(interceptor.isIntercepted(false));

        Shadows.shadowOf(pm).setIsInteractive(false);
        assertTrue(interceptor.isIntercepted(false));
    }
}
