/*
 * Downloads an upgrade package through the download engine, verifies it, and reports every stage
 * to one UpgradeListener on the main thread. start builds a DownloadTask whose callbacks turn
 * engine events into Handler messages; the Handler then updates the downloading flag and calls the
 * listener. When a download finishes, verifyFile checks MD5, free space and file creation, then
 * posts either success with the final file or a verify failure with a numeric type. One shared
 * instance exists, and each start call replaces its stored context, listener and downloader.
 */
package com.didichuxing.upgrade.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didichuxing.download.engine.Downloader;
import com.didichuxing.download.engine.DownloaderFactory;
import com.didichuxing.download.engine.task.DownloadListener;
import com.didichuxing.download.engine.task.DownloadTask;
import com.didichuxing.download.engine.task.FileManager;
import com.didichuxing.upgrade.bean.UpgradeRequest;
import com.didichuxing.upgrade.util.FileHelper;
import com.didichuxing.upgrade.util.UpgradeLog;
import com.didichuxing.upgrade.util.SpaceChecker;

import java.io.File;

public class UpgradeDownloader {

    private static final String TAG = "UpgradeSDK_DownLoad";
    /**
     * MSG_START and MSG_PROGRESS set the downloading flag, MSG_FINISH and MSG_FAILURE clear it,
     * and the verify and success codes leave it unchanged.
     */
    private static final int MSG_START = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_FINISH = 3;
    private static final int MSG_FAILURE = 4;
    private static final int MSG_VERIFY_START = 5;
    private static final int MSG_VERIFY_FAILED = 6;
    private static final int MSG_SUCCESS = 7;
    private static UpgradeDownloader instance;
    private boolean downloading = false;
    private Context context;
    private Downloader downloader;
    private UpgradeListener listener;
    /**
     * Bound to the main Looper, so listener callbacks and changes to downloading happen on the
     * main thread, whichever thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    downloading = true;
                    if (listener != null) {
                        listener.onStart();
                    }
                    break;

                case MSG_PROGRESS:
                    downloading = true;
                    if (listener != null) {
                        listener.onProgress(msg.arg1);
                    }
                    break;

                case MSG_FINISH:
                    downloading = false;
                    if (listener != null) {
                        listener.onFinish();
                    }
                    break;

                case MSG_FAILURE:
                    downloading = false;
                    if (listener != null) {
                        listener.onFailure(msg.arg1, (String) msg.obj);
                    }
                    break;

                case MSG_VERIFY_START:
                    if (listener != null) {
                        listener.onVerifyStart();
                    }
                    break;

                case MSG_VERIFY_FAILED:
                    if (listener != null) {
                        listener.onVerifyFailed(msg.arg1);
                    }
                    break;

                // The install path is saved only when a listener is set, because the save sits
                // inside the null check.
                case MSG_SUCCESS:
                    if (listener != null) {
                        File file = (File) msg.obj;
                        listener.onSuccess(file);
                        FileHelper.saveInstallPath(context, file.getAbsolutePath());
                    }
                    break;
            }
        }
    };

    private UpgradeDownloader() {

    }

    /**
     * Lazily creates the single instance; the lock is taken only while instance is still null.
     */
    public static UpgradeDownloader getInstance() {
        if (instance == null) {
            synchronized (UpgradeDownloader.class) {
                if (instance == null) {
                    instance = new UpgradeDownloader();
                }
            }
        }
        return instance;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Each call replaces context, listener and downloader, so later events go to the newest
     * listener.
     */
    public void start(Context context, final UpgradeRequest request, UpgradeListener listener) {
        this.context = context;
        this.listener = listener;
        downloader = new DownloaderFactory(context).create();
        // A single-element array lets the anonymous listener update the last reported percent; it
        // starts at 0 on every call.
        final int[] lastPercent = {0};

        DownloadTask task = new DownloadTask.Builder()
                .url(request.url)
                .md5(request.md5)
                .progressStep(100)
                .listener(new DownloadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int percent) {
                        // Forwards only strictly increasing values: the sequence 0, 5, 5, 3, 8
                        // reaches the listener as 5 and 8, and a 0 is never forwarded.
                        if (percent <= lastPercent[0]) {
                            return;
                        }

                        lastPercent[0] = percent;
                        sendMessage(MSG_PROGRESS, percent, null);
                    }

                    @Override
                    public void onFailed(Throwable t, int code) {
                        // A null Throwable gives an empty error string; the engine's code travels
                        // in arg1.
                        String error = t != null ? t.getMessage() : "";
                        sendMessage(MSG_FAILURE, code, error);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // MSG_FINISH is queued before verification, so the listener sees onFinish
                        // ahead of onVerifyStart; verifyFile then runs synchronously on this
                        // callback's thread.
                        sendMessage(MSG_FINISH);
                        downloader.cancel();
                        verifyFile(request, file);
                    }
                })
                .build();

        // Posted before the engine starts, so onStart is queued ahead of any progress or failure
        // message from this task.
        sendMessage(MSG_START);
        downloader.start(task);
    }

    /**
     * 取消当前下载任务
     */
    public void cancel() {
        if (downloader != null) {
            downloader.cancel();
        }
    }

    /**
     * Posts MSG_VERIFY_START, then either success with a file or one MSG_VERIFY_FAILED whose arg1
     * is a type: 7 for the final MD5, 6 for the package MD5, 5 for space, 9 for file creation, 4
     * for the rename.
     */
    private void verifyFile(UpgradeRequest request, File file) {
        sendMessage(MSG_VERIFY_START);
        // 直接校验下载的文件
        if (request.patch) {
            boolean success = FileHelper.checkMd5(request.md5, file);
            if (success) {
                sendMessage(MSG_SUCCESS, 0, file);
            } else {
                sendMessage(MSG_VERIFY_FAILED, 7, null);
            }
            return;
        }

        // 先校验增量包的 md5
        boolean success = FileHelper.checkMd5(request.patchMd5, file);
        if (!success) {
            UpgradeLog.log(TAG, "patch md5 = ");
            sendMessage(MSG_VERIFY_FAILED, 6, null);
            return;
        }

        // 再检查手机空间是否充足
        if (!SpaceChecker.hasEnoughSpace(request.size)) {
            sendMessage(MSG_VERIFY_FAILED, 5, null);

            // 删除增量包
            FileHelper.deleteFile(file);
            UpgradeLog.log(TAG, "文件空间不足");
            return;
        }

        // 创建apk文件
        FileManager fileManager = FileManager.getInstance();
        File apk = FileHelper.createFile(context, "upgrade.apk");
        if (apk == null) {
            UpgradeLog.log(TAG, "文件创建失败");
            sendMessage(MSG_VERIFY_FAILED, 9, null);
            return;
        } else {
            FileHelper.deleteFile(apk);
        }

        boolean md5 = FileHelper.checkMd5(request.md5, apk);
        if (!md5) {
            UpgradeLog.log(TAG, "apk 文件md5 校验失败");
            sendMessage(MSG_VERIFY_FAILED, 7, null);

            // 删除文件
            FileHelper.deleteFile(file);

            return;
        }

        File finalFile = fileManager.getFile("");
        // Falls back to apk when the FileManager returns null.
        finalFile = finalFile != null ? finalFile : apk;
        // 重命名文件
        boolean rename = apk.renameTo(finalFile);
        if (!rename) {
            UpgradeLog.log(TAG, "apk 重新命名失败");
            sendMessage(MSG_VERIFY_FAILED, 4, null);
            return;
        }

        sendMessage(MSG_SUCCESS, 0, finalFile);
    }

    /**
     * Sends arg1 0 and obj null, which the handler's cases for these codes do not read.
     */
    private void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    /**
     * phase is stored in arg1, which the handler reads as a progress percent, a failure code or a
     * verify type, depending on what.
     */
    private void sendMessage(int what, int phase, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = phase;
        msg.obj = obj;
        handler.sendMessage(msg);
    }
}
