/*
 * Checks that showInstallNotification, given the path of a downloaded APK, posts a notification
 * whose content intent opens the file. The intent uses ACTION_VIEW, a content URI and the
 * package-archive MIME type. Before the call, the test initializes the shared context provider and
 * sets UpgradeConfig.params to supply the icon and texts.
 */
package com.didichuxing.upgrade.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.ContextProviderService;
import com.didichuxing.upgrade.config.UpgradeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationHelperTest {

    @Test
    public void downloadedApkGetsAnInstallNotificationOpeningItThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Initializes the static context provider before the helper runs.
        ContextProviderService.INSTANCE.init(app);
        UpgradeConfig.params = new UpgradeConfig.Params() {
            public int getIconResId() { return android.R.drawable.stat_sys_download_done; }
            public String getTitle() { return "升级"; }
            public String getContent() { return "新版本"; }
            public String getSubText() { return ""; }
        };
        // The APK is created empty under filesDir/upgrade; its content does not matter for these
        // assertions.
        File apk = new File(app.getFilesDir(), "upgrade/upgrade.apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();

        NotificationHelper.getInstance().showInstallNotification(app, apk.getAbsolutePath());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 133 is the notification id the test expects the helper to post under; a null result
        // means nothing was posted with it.
        Notification notification = shadowOf(manager).getNotification(133);
        assertNotNull(notification);
        // getSavedIntent reads back the intent wrapped in the notification's PendingIntent.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The test takes a content scheme, rather than file, as the sign the path went through the
        // FileProvider.
        assertEquals("content", open.getData().getScheme());
        assertEquals("application/vnd.android.package-archive", open.getType());
    }
}
