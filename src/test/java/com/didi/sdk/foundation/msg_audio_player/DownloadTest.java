package com.didi.sdk.foundation.msg_audio_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadTest {

    @Test
    public void voiceIsDownloadedOnceThenServedFromTheCachedFile() throws Exception {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        backend.answer("voice/msg1.mp3", "VOICE");
        String url = "https://static.example.com/voice/msg1.mp3";
        AtomicReference<byte[]> downloaded = new AtomicReference<>();
        AtomicReference<String> readyPath = new AtomicReference<>();
        Download download = new Download(new DownLoadListener() {
            @Override
            public void onFileReady(String u, String msgId, String path, int priority, String extInfo) {
                readyPath.set(path);
            }

            @Override
            public void onDownLoaded(String u, String msgId, byte[] data, int priority, String extInfo) {
                downloaded.set(data);
            }
        });

        download.startDownLoad("m1", url, 3, null, false);
        for (int i = 0; i < 200 && downloaded.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("VOICE", new String(downloaded.get(), StandardCharsets.UTF_8));

        download.startDownLoad("m1", url, 3, null, false);
        assertTrue(new File(readyPath.get()).exists());
        assertEquals(1, backend.requests().stream().filter(r -> r.getPath().contains("msg1.mp3")).count());
    }
}
