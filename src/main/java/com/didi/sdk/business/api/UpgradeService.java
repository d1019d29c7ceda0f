/*
 * Asks the upgrade server for a newer build and, if there is one, downloads it with progress shown
 * in a notification. checkUpgrade needs setUpgradeConfig to have been called first. It sends a GET
 * to the configured host with the app's package name and version code, and calls download when a
 * successful reply carries a higher version code. download publishes the notification texts
 * through UpgradeConfig.params, starts UpgradeDownloader and drives NotificationHelper from its
 * callbacks. It ends with an install notification once the file arrives. Request errors do
 * nothing.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.tools.utils.ActivityUtils;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.upgrade.bean.UpgradeInfo;
import com.didichuxing.upgrade.bean.UpgradeRequest;
import com.didichuxing.upgrade.config.UpgradeConfig;
import com.didichuxing.upgrade.core.UpgradeDownloader;
import com.didichuxing.upgrade.core.UpgradeListener;
import com.didichuxing.upgrade.notify.NotificationHelper;

import java.io.File;

/**
 * 升级服务：保存升级配置；启动时按配置的域名向升级服务查询新版本，有更新则下载（通知栏显示进度）并提示安装
 */
public class UpgradeService {

    /**
     * Path appended to the configured host for the version check.
     */
    private static final String CHECK_PATH = "/upgrade/check";

    private static final UpgradeService INSTANCE = new UpgradeService();

    private SimpleUpgradeConfigAdapter mUpgradeConfig;

    public static UpgradeService getInstance() {
        return INSTANCE;
    }

    public void setUpgradeConfig(SimpleUpgradeConfigAdapter config) {
        mUpgradeConfig = config;
    }

    public SimpleUpgradeConfigAdapter getUpgradeConfig() {
        return mUpgradeConfig;
    }

    /** 查询新版本：服务端版本号大于本机时开始下载 */
    public void checkUpgrade(Context context) {
        // Checking while a download is in progress is skipped, so a check never starts a second
        // download alongside a running one.
        if (mUpgradeConfig == null || UpgradeDownloader.getInstance().isDownloading()) {
            return;
        }
        // The callbacks below capture the application context, so they don't keep the caller's
        // activity alive.
        Context app = context.getApplicationContext();
        // Read once and reused in the callback, so the reply is compared with the version that was
        // sent.
        long versionCode = SystemUtil.getVersionCode();
        NetRequest request = new NetRequest.Builder().url(mUpgradeConfig.getHost()).path(CHECK_PATH)
                .method(NetRequestType.GET).param("package", app.getPackageName())
                .param("version_code", versionCode).build();
        NetManager.getInstance().execute(request, new NetRequestCallback<CheckResponse>() {
            @Override
            public void onReceiveResponse(String id, CheckResponse value) {
                UpgradeInfo info = value.data;
                // errno 0 marks success. Only a strictly higher server version starts a download:
                // with local 120, a server version of 121 downloads and 120 does not. A reply
                // without data is ignored.
                if (value.errno == 0 && info != null && info.versionCode > versionCode) {
                    download(app, info);
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
            }
        });
    }

    private static void download(Context context, UpgradeInfo info) {
        // Replaces the process-wide notification params, so the texts shown come from the latest
        // download's info.
        UpgradeConfig.params = new UpgradeConfig.Params() {
            public int getIconResId() {
                int icon = context.getApplicationInfo().icon;
                // Falls back to the system download icon when the app declares none (icon id 0).
                return icon != 0 ? icon : android.R.drawable.stat_sys_download;
            }

            public String getTitle() {
                return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
            }

            public String getContent() {
                return info.title;
            }

            public String getSubText() {
                return info.versionName;
            }
        };
        // Copies the package URL, patch URL, both checksums and the size from the server's info
        // into the downloader's request.
        UpgradeRequest request = new UpgradeRequest();
        request.url = info.url;
        request.md5 = info.md5;
        request.patch = info.patch;
        request.patchMd5 = info.patchMd5;
        request.size = info.size;
        NotificationHelper notification = NotificationHelper.getInstance();
        UpgradeDownloader.getInstance().start(context, request, new UpgradeListener() {
            public void onStart() {
                notification.showNotification(context);
            }

            public void onUpdate(boolean needUpdate, UpgradeInfo upgradeInfo) {
            }

            public void onRetry(int retryTimes) {
            }

            public void onFailure(int code, String error) {
                // A failed download, like a failed verification below, removes the progress
                // notification.
                notification.cancelNotification(context);
            }

            public void onProgress(int progress) {
                notification.updateProgress(context, progress);
            }

            public void onFinish() {
            }

            public void onSuccess(File file) {
                notification.cancelNotification(context);
                // the install prompt asks for the install permission from the front activity, when one is alive
                Activity front = ContextProviderService.getInstance().getActivity();
                notification.showInstallNotification(ActivityUtils.isDestroyed(front) ? context : front, file.getAbsolutePath());
            }

            public void onVerifyStart() {
            }

            public void onVerifyFailed(int type) {
                notification.cancelNotification(context);
            }
        });
    }

    /**
     * Shape of the check reply: errno from BaseNetResponse plus the UpgradeInfo read in
     * onReceiveResponse.
     */
    static class CheckResponse extends BaseNetResponse {
        UpgradeInfo data;
    }
}
