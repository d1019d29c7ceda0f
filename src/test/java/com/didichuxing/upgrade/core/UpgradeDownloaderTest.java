/*
 * Drives UpgradeDownloader against LocalBackend serving a fixed APK body. With a matching MD5, the
 * downloaded file holds exactly those bytes and its path is saved as the install path; with a
 * wrong MD5, verification fails. The listener records only onSuccess and onVerifyFailed into
 * fields. start polls those fields while idling the main looper, so each test reads them after the
 * download settles or times out.
 */
package com.didichuxing.upgrade.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.upgrade.bean.UpgradeInfo;
import com.didichuxing.upgrade.bean.UpgradeRequest;
import com.didichuxing.upgrade.util.FileHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeDownloaderTest {
    /**
     * Served as the APK body; its MD5 is computed at runtime for the matching case.
     */
    private static final String APK = "apk-bytes-of-the-new-version";

    /**
     * Set by onSuccess and stays null until a download succeeds.
     */
    private File file;
    /**
     * Set by onVerifyFailed with its type code; boxed so that null can mean not called.
     */
    private Integer verifyFailed;

    @Test
    public void downloadsTheServedApkAndSavesItsInstallPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UpgradeRequest request = request(md5(APK));
        start(app, request);

        assertNotNull(file);
        assertArrayEquals(APK.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(file.toPath()));
        // FileHelper.getInstallPath must return the same absolute path as the file passed to
        // onSuccess.
        assertEquals(file.getAbsolutePath(), FileHelper.getInstallPath(app));
    }

    @Test
    public void apkWithAnotherMd5FailsVerification() throws Exception {
        // A well-formed 32-hex-digit digest that differs from the APK's MD5.
        start(RuntimeEnvironment.getApplication(), request("0123456789abcdef0123456789abcdef"));

        // The test expects type 7 to be reported for this mismatch.
        assertEquals(Integer.valueOf(7), verifyFailed);
    }

    private UpgradeRequest request(String md5) {
        // Each call starts a backend and registers the APK body under the path used in request.url
        // below.
        LocalBackend.start().answer("upgrade/driver.apk", APK);
        UpgradeRequest request = new UpgradeRequest();
        request.url = "https://apm.driver-platform.example/upgrade/driver.apk";
        request.md5 = md5;
        request.patch = true;
        return request;
    }

    private void start(Application app, UpgradeRequest request) throws InterruptedException {
        UpgradeDownloader.getInstance().start(app, request, new UpgradeListener() {
            public void onStart() { }
            public void onUpdate(boolean needUpdate, UpgradeInfo upgradeInfo) { }
            public void onRetry(int retryTimes) { }
            public void onFailure(int code, String error) { }
            public void onProgress(int progress) { }
            public void onFinish() { }
            public void onSuccess(File f) { file = f; }
            public void onVerifyStart() { }
            public void onVerifyFailed(int type) { verifyFailed = type; }
        });
        // At most 50 rounds of 100 ms, about five seconds. Sleeping gives the download time to
        // progress, and idling runs callbacks posted to the main looper. The loop ends as soon as
        // either field is set.
        for (int i = 0; i < 50 && file == null && verifyFailed == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 makes BigInteger read the digest as positive, and %032x pads with leading
        // zeros. A digest starting with a zero byte therefore still yields 32 characters.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
