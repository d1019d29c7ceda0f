/*
 * Posts status-bar notifications for an upgrade: an ongoing download-progress notification, and a
 * tap-to-install notification once the package file exists. One lazily created instance keeps the
 * manager, channel, builder and last notification between calls, so showNotification fills in the
 * progress notification, updateProgress reuses that builder to change only the bar and percent
 * text, and cancelNotification removes it by the same id. The install notification uses its own
 * id, channel and fresh builder, so cancelling the download notification leaves it in place. The
 * three posting methods read UpgradeConfig.params and return early when it or the context is null.
 */
package com.didichuxing.upgrade.notify;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.util.UpgradeLog;
import com.didichuxing.upgrade.util.AppInfo;
import com.didichuxing.upgrade.config.UpgradeConfig;
import com.peltelin.driver.util.SystemServices;

import java.io.File;

/**
 * 状态栏的提示工具
 */
public class NotificationHelper {
    /**
     * Channel id for the progress notification; the install one uses the next constant, so users
     * can control them apart.
     */
    private static final String CHANNEL_ID = "Upgrade";
    private static final String CHANNEL_INSTALL = "Upgrade_Install";
    /**
     * Separate ids let both notifications coexist and let cancelNotification remove only the
     * progress one.
     */
    private static final int NOTIFY_ID_DOWNLOAD = 132;
    private static final int NOTIFY_ID_INSTALL = 133;
    private static final String TAG = "UpgradeSDK_Notify";
    /**
     * Volatile so a thread that sees a non-null value outside the lock sees a fully constructed
     * object.
     */
    private static volatile NotificationHelper instance;
    private NotificationChannel channel;
    /**
     * Kept between calls so updateProgress keeps the title, icon and ongoing flag set earlier and
     * changes only progress fields.
     */
    private NotificationCompat.Builder builder;
    private Notification notification;
    private NotificationManager notificationManager;

    private NotificationHelper() {
    }

    /**
     * Double-checked locking: the second null test under the lock stops two threads that both saw
     * null from creating two instances.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the bar at 0 of 100 with "0%" text; ongoing and not auto-cancelled, so a swipe cannot
     * dismiss it during the download.
     */
    public void showNotification(Context context) {
        UpgradeConfig.Params params = UpgradeConfig.params;
        if (params == null || context == null) {
            UpgradeLog.log(TAG, "notify parameters is null.");
            return;
        }
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) SystemServices.getSystemService(context, "notification");
        }
        // The service lookup can give null, and then nothing can be posted.
        if (this.notificationManager == null) {
            return;
        }
        String channelName = context.getString(R.string.notify_channel);
        // Channels exist only from API 26; lights, vibration and sound are turned off, so frequent
        // progress updates stay silent.
        if (Build.VERSION.SDK_INT >= 26) {
            this.channel = new NotificationChannel("Upgrade", channelName, 3);
            this.channel.enableLights(false);
            this.channel.enableVibration(false);
            this.channel.setSound(null, null);
            this.notificationManager.createNotificationChannel(this.channel);
        }
        if (this.builder == null) {
            this.builder = new NotificationCompat.Builder(context, channelName);
        }
        this.notification = this.builder.setOngoing(true).setSmallIcon(params.getIconResId()).setOngoing(true).setProgress(100, 0, false).setContentTitle(params.getTitle()).setTicker(params.getContent()).setContentInfo("0%").setContentText(params.getSubText()).setAutoCancel(false).setChannelId("Upgrade").setPriority(0).build();
        this.notificationManager.notify(NOTIFY_ID_DOWNLOAD, this.notification);
    }

    /**
     * Progress is read against a maximum of 100; for example 45 draws the bar at 45 and sets the
     * info text to "45%".
     */
    public void updateProgress(Context context, int progress) {
        if (UpgradeConfig.params == null || context == null) {
            UpgradeLog.log(TAG, "notify parameters or context is null.");
            return;
        }
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) SystemServices.getSystemService(context, "notification");
        }
        String channelName = context.getString(R.string.notify_channel);
        // Unlike showNotification, the channel is registered only when this instance has none yet,
        // which avoids re-registering on every tick.
        if (Build.VERSION.SDK_INT >= 26 && this.channel == null) {
            this.channel = new NotificationChannel("Upgrade", channelName, 3);
            this.channel.enableLights(false);
            this.channel.enableVibration(false);
            this.channel.setSound(null, null);
            this.notificationManager.createNotificationChannel(this.channel);
        }
        // If showNotification never ran, this fresh builder carries only the progress fields set
        // below.
        if (this.builder == null) {
            this.builder = new NotificationCompat.Builder(context, channelName);
        }
        // Build or notify failures are printed and dropped, so one bad update does not stop the
        // download that reports progress.
        try {
            this.notification = this.builder.setProgress(100, progress, false).setContentInfo(progress + "%").setPriority(0).build();
            this.notificationManager.notify(NOTIFY_ID_DOWNLOAD, this.notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts a null context; if no manager was obtained before and none can be looked up, it only
     * logs.
     */
    public void cancelNotification(Context context) {
        if (this.notificationManager == null && context != null) {
            this.notificationManager = (NotificationManager) SystemServices.getSystemService(context, "notification");
        }
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID_DOWNLOAD);
        }
        UpgradeLog.log(TAG, "remove notification");
    }

    /**
     * Points a VIEW intent at the downloaded package; tapping the notification starts the
     * installer for that file.
     */
    public void showInstallNotification(Context context, String outFilePath) {
        UpgradeConfig.Params params = UpgradeConfig.params;
        if (params == null || context == null) {
            UpgradeLog.log(TAG, "notify parameters is null.");
            return;
        }
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) SystemServices.getSystemService(context, "notification");
        }
        if (this.notificationManager == null) {
            return;
        }
        String channelName = context.getString(R.string.notify_channel);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("Upgrade_Install", channelName, 3);
            this.notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelName);
        // The plain file URI is used only on the pre-API-24 branch below.
        File apkFile = new File(outFilePath);
        Uri uri = Uri.fromFile(apkFile);
        Intent intent = new Intent("android.intent.action.VIEW");
        // From API 24 the file is exposed through a FileProvider; the authority built from the
        // package name must match a provider declared for the app.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(3);
            try {
                // From Android 7 the apk must be shared through the FileProvider
                Uri apkUri = FileProvider.getUriForFile(context, AppInfo.getPackageName() + ".mas.upgrade.fileProvider", apkFile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // On API 26 and later, if the app may not yet request installs, it asks for that
                // permission with request code 6666; this path casts the context to Activity.
                if (Build.VERSION.SDK_INT >= 26 && !context.getPackageManager().canRequestPackageInstalls()) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"}, 6666);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Immutable pending intent with request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        String completeTxt = context.getString(R.string.download_completed);
        // The title is the app label followed by the completed text; if the label lookup fails it
        // is only the completed text.
        String installName = getAppName(context) + completeTxt;
        // Auto-cancel removes the notification when tapped; the timestamp is the moment it is
        // posted.
        NotificationCompat.Builder mBuilder2 = mBuilder.setTicker(installName).setContentTitle(installName).setSmallIcon(params.getIconResId()).setContentText(context.getString(R.string.click_to_install)).setAutoCancel(true).setChannelId("Upgrade_Install").setContentIntent(pendingIntent).setDefaults(2).setWhen(System.currentTimeMillis()).setPriority(-1);
        Bitmap appIcon = getAppIcon(context);
        if (appIcon != null) {
            mBuilder2.setLargeIcon(appIcon);
        }
        Notification notification = mBuilder2.build();
        this.notificationManager.notify(NOTIFY_ID_INSTALL, notification);
    }

    /**
     * Looks up the label of the package from AppInfo; any lookup failure is printed and the
     * initial value is returned.
     */
    private String getAppName(Context ctx) {
        String applicationName = "";
        PackageManager pm = ctx.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(AppInfo.getPackageName(), 0);
            applicationName = (String) pm.getApplicationLabel(applicationInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return applicationName;
    }

    /**
     * Returns null for a null context or any failure, and the caller then skips the large icon.
     */
    private Bitmap getAppIcon(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            return drawableToBitmap(packageManager.getApplicationIcon(AppInfo.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws the drawable at its intrinsic size, for example a 96×96 icon gives a 96×96 bitmap;
     * ARGB_8888 is used unless getOpacity returns -1, then RGB_565. A drawable without an
     * intrinsic size makes createBitmap throw, which getAppIcon turns into null.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
