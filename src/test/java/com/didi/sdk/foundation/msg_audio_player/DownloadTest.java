/*
 * Exercises Download, which fetches a voice clip for a message and reports it through a
 * DownLoadListener, either as a file path (onFileReady) or as raw bytes (onDownLoaded). Each test
 * registers canned answers on LocalBackend, calls startDownLoad and then alternates short sleeps
 * with idling the Robolectric main looper, so that callbacks posted there get run. The assertions
 * count backend requests to show that a repeated call for the same URL does not fetch again. The
 * last test shows that a failed fetch does not stop a later retry.
 */
package com.didi.sdk.foundation.msg_audio_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadTest {

    @Test
    public void voiceIsDownloadedOnceThenServedFromTheCachedFile() throws Exception {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        LocalBackend backend = LocalBackend.start();
        // Clearing recorded requests keeps the count at the end of this test from including
        // requests made by other tests.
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
        // Polls at most 200 times at 25 ms, about 5 seconds, and stops as soon as onDownLoaded has
        // stored the bytes; a timeout leaves the reference null and fails the assertion below.
        for (int i = 0; i < 200 && downloaded.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("VOICE", new String(downloaded.get(), StandardCharsets.UTF_8));

        // No waiting follows this call, so the file-ready callback must run before startDownLoad
        // returns for readyPath to be set.
        download.startDownLoad("m1", url, 3, null, false);
        assertTrue(new File(readyPath.get()).exists());
        // Exactly one recorded request for the clip shows that the second call was served locally
        // and did not reach the backend.
        assertEquals(1, backend.requests().stream().filter(r -> r.getPath().contains("msg1.mp3")).count());
    }

    /**
     * Shared by the tests below; JUnit builds a new instance of the test class for each test
     * method, so every test starts with an empty list.
     */
    private final List<String> ready = new ArrayList<>();
    /**
     * The listener records "file <msgId>" for a path and "<msgId> <text>" for bytes, so the
     * expected strings show which delivery route was taken.
     */
    private final Download download = new Download(new DownLoadListener() {
        @Override
        public void onFileReady(String url, String msgId, String path, int priority, String extInfo) {
            ready.add("file " + msgId);
        }

        @Override
        public void onDownLoaded(String url, String msgId, byte[] data, int priority, String extInfo) {
            ready.add(msgId + " " + new String(data));
        }
    });

    @Test
    public void aVoiceCachedInMemoryIsHandedOverAndServedFromMemoryAfter() throws Exception {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        backend.answer("voice/a.mp3", "VOICE".getBytes());

        download.startDownLoad("m1", "https://cdn.example/voice/a.mp3");
        await(1);
        // Same URL under a new message id: the expected "m2 VOICE" entry means the cached bytes
        // come back through onDownLoaded, with no waiting and no second request.
        download.startDownLoad("m2", "https://cdn.example/voice/a.mp3");

        assertEquals("[m1 VOICE, m2 VOICE]", ready.toString());
        assertEquals(1, backend.requests().size());
    }

    @Test
    public void aFailedDownloadCanBeTriedAgain() throws Exception {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        int closedPort;
        // Binding port 0 lets the OS pick a free port; try-with-resources closes the socket, so
        // nothing listens there and connections are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        // Points downloads at the closed port so the first attempt fails.
        NetManager.setHostOverride("http://127.0.0.1:" + closedPort);
        download.startDownLoad("m1", "https://cdn.example/voice/b.mp3");
        // Waits until AudioFileManager no longer reports the URL as in progress, so the retry
        // below does not overlap the failed attempt.
        for (int i = 0; i < 200 && AudioFileManager.get().isDownloading("https://cdn.example/voice/b.mp3"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Registers an answer for the clip before the second attempt.
        LocalBackend.start().answer("voice/b.mp3", "B".getBytes());
        download.startDownLoad("m1", "https://cdn.example/voice/b.mp3");
        await(1);
        // A single entry shows that the failed attempt called neither listener method and that the
        // retry delivered the bytes "B".
        assertEquals("[m1 B]", ready.toString());
    }

    /**
     * Uses the same 200 × 25 ms bound as the other polling loops; it returns quietly on timeout
     * and leaves the assertion to fail.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 200 && ready.size() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
