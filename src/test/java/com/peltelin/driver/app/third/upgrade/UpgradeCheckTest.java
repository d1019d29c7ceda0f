/*
 * Runs the upgrade check end to end against the local backend. start answers the check endpoint
 * with the given version code and md5, serves APK as the apk body and calls
 * UpgradeInitHelper.init. download then pumps the main looper until the progress notification has
 * shown and a per-test end condition holds. The three tests cover a matching md5 that ends with an
 * install-permission request, a mismatched md5 that leaves no install path, and a version code of
 * 0 that fetches no apk.
 */
package com.peltelin.driver.app.third.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.upgrade.util.FileHelper;
import com.peltelin.driver.launcher.LaunchFlow;

import com.didi.sdk.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeCheckTest {
    /**
     * This is the body of the downloaded apk; its MD5 is what the check answer advertises in the
     * passing cases.
     */
    private static final String APK = "apk-bytes-of-version-99";

    @Test
    public void newerVersionDownloadsWithProgressAndEndsInTheInstallPromptThatAsksTheFrontActivity() throws Exception {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        // The activity is created before start so that it is the one whose permission request is
        // read at the end.
        android.app.Activity front = org.robolectric.Robolectric.buildActivity(
                com.peltelin.driver.home.main.MainActivity.class).setup().get();
        Application app = start(400, md5(APK));
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The download counts as finished once notification 133 exists, after progress has been
        // seen.
        download(notifications, () -> notifications.getNotification(133) != null);

        // By the end the progress notification 132 is gone, and the front activity was asked only
        // for the install-packages permission.
        assertNull(notifications.getNotification(132));
        assertEquals(java.util.List.of("android.permission.REQUEST_INSTALL_PACKAGES"),
                java.util.List.of(shadowOf(front).getLastRequestedPermission().requestedPermissions));
        // The check request must name the app's package in its query.
        assertEquals("com.peltelin.driver", LocalBackend.start().lastRequest("upgrade/check").getRequestUrl().queryParameter("package"));
    }

    @Test
    public void downloadWithAWrongMd5IsNotOfferedForInstall() throws Exception {
        // A fixed md5 string is used here instead of md5(APK).
        Application app = start(400, "0123456789abcdef0123456789abcdef");
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Here the end condition is the progress notification going away; download first requires
        // that it appeared.
        download(notifications, () -> notifications.getNotification(132) == null);

        assertNull(FileHelper.getInstallPath(app));
        // After the mismatch there must be no install path and no notification 133.
        assertNull(notifications.getNotification(133));
    }

    @Test
    public void noNewerVersionDownloadsNothing() throws Exception {
        start(0, md5(APK));
        // No notification marks the end of this case, so the test waits for the check request,
        // sleeps and drains the looper before asserting that no apk was fetched.
        LaunchFlow.waitUntil(() -> LocalBackend.start().lastRequest("upgrade/check") != null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(LocalBackend.start().lastRequest("upgrade/driver-99.apk"));
    }

    private static Application start(int versionCode, String md5) {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        SystemUtil.init(app);
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        // The check answer carries the version under test, an apk URL whose path matches the
        // second answer, and the md5 to verify against.
        backend.answer("upgrade/check", "{\"errno\":0,\"data\":{\"version_code\":" + versionCode
                + ",\"version_name\":\"9.9\",\"title\":\"新版本\",\"url\":\"https://apm.driver-platform.example/upgrade/driver-99.apk\""
                + ",\"md5\":\"" + md5 + "\",\"patch\":true}}");
        backend.answer("upgrade/driver-99.apk", APK);
        UpgradeInitHelper.init(app);
        return app;
    }

    /** Runs the main looper task by task until the download has shown its progress and then [ended] holds (at most 10 s). */
    private static void download(ShadowNotificationManager notifications, BooleanSupplier ended) throws InterruptedException {
        // progressShown latches once notification 132 is seen after any single task, so a progress
        // notification that comes and goes is still counted.
        boolean progressShown = false;
        long end = System.currentTimeMillis() + 10_000;
        // The loop ends only after progress was seen and ended holds. Each round fails the test
        // once 10 s have passed.
        while (!progressShown || !ended.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping gives background work time to post new tasks before the looper is drained
            // again.
            Thread.sleep(10);
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                // Tasks run one at a time so the notification is checked between each; idling in
                // one go could post and remove it unseen.
                shadowOf(Looper.getMainLooper()).runOneTask();
                progressShown |= notifications.getNotification(132) != null;
            }
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Sign 1 keeps the digest positive, and %032x pads it to 32 lowercase hex digits, so
        // leading zero bytes still give a full-length string.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
