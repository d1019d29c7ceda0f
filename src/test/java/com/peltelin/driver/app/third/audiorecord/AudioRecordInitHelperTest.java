/*
 * Drives the audio recorder end to end under Robolectric against a local backend. Starting to
 * serve an order should start recording. A manual slice should upload a file tagged with that
 * order's id. The order-finished broadcast should stop recording after a second upload. A second
 * test checks that without the microphone permission nothing records and nothing is uploaded.
 */
package com.peltelin.driver.app.third.audiorecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.app.AppInitializer;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.order_serving.OrderBroadcastActions;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordInitHelperTest {
    private LocalBackend backend;
    private Application app;
    private AudioRecordServiceProvider recorder;

    @Before
    public void setUp() {
        backend = LocalBackend.start();
        // reset runs right after start so requests recorded earlier can't satisfy the lastRequest
        // checks below.
        backend.reset();
        app = HHDriverApplication.getInstance();
        AppInitializer.getInstance().onCreate();
        recorder = AudioRecordService.getInstance();
    }

    @Test
    public void tripIsRecordedSlicedAndUploadedForItsOrder() throws Exception {
        // Permission is granted before serving starts, since the second test shows recording is
        // refused without it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        OrderServingService.getInstance().getServingAction().startServing("O1", false, null, null);
        await(recorder::isRecording);
        recorder.sliceAudioFile();
        await(() -> backend.lastRequest("dAudioRecord/upload") != null);

        assertTrue(recorder.isRecording());
        RecordedRequest upload = backend.lastRequest("dAudioRecord/upload");
        String body = upload.getBody().readUtf8();
        // Checks the multipart part named order_id: its value O1 is two bytes, hence
        // Content-Length: 2. The uploaded file name must begin with the order id and an
        // underscore.
        assertTrue(body.contains("name=\"order_id\"\r\nContent-Length: 2\r\n\r\nO1"));
        assertTrue(body.contains("filename=\"O1_"));

        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent(OrderBroadcastActions.ACTION_ORDER_FINISH_SUCCESS).putExtra("params_oid", "O1"));
        // Finishing the order must both stop recording and produce a second upload, so the filter
        // counts two upload requests in all.
        await(() -> !recorder.isRecording() && backend.requests().stream()
                .filter(r -> r.getPath().endsWith("dAudioRecord/upload")).count() == 2);
    }

    @Test
    public void recordingIsRefusedWithoutMicrophonePermission() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);

        recorder.startRecord();

        assertFalse(recorder.isRecording());
        // Counts upload requests by path suffix; zero means the refused start sent nothing.
        assertEquals(0, backend.requests().stream().filter(r -> r.getPath().endsWith("dAudioRecord/upload")).count());
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about ten seconds, idling the main looper each
     * round so posted callbacks run. The final assert fails the test if the condition never became
     * true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
