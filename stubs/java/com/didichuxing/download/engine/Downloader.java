/* Stand-in for the download engine SDK (Downloader): Downloads one task at a time over the app's OkHttp stack into the {@link FileManager} store. */
package com.didichuxing.download.engine;

import com.didi.sdk.foundation.net.NetManager;
import com.didichuxing.download.engine.task.DownloadListener;
import com.didichuxing.download.engine.task.DownloadTask;
import com.didichuxing.download.engine.task.FileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Downloader {
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_HTTP = 2;
    public static final int ERROR_IO = 3;

    private Call call;

    Downloader() {
    }

    public void start(DownloadTask task) {
        DownloadListener listener = task.getListener();
        listener.onStart();
        Request request = new Request.Builder().url(NetManager.resolveUrl(task.getUrl())).build();
        call = NetManager.getInstance().getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                listener.onFailed(e, ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onFailed(new IOException("HTTP " + response.code()), ERROR_HTTP);
                        return;
                    }
                    File file = FileManager.getInstance().newFile(task.getKey());
                    write(body, file, task, listener);
                    listener.onSuccess(file);
                } catch (IOException e) {
                    listener.onFailed(e, ERROR_IO);
                }
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private static void write(ResponseBody body, File file, DownloadTask task, DownloadListener listener) throws IOException {
        long total = body.contentLength();
        int step = Math.max(1, 100 / Math.max(1, task.getProgressStep()));
        long done = 0;
        int reported = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent >= reported + step) {
                    reported = percent;
                    listener.onProgress(percent);
                }
            }
        }
    }
}
