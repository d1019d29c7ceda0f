/*
 * Checks that the recorder's listener dispatcher sets the microphone-permission and online bits of
 * the shared record flags independently, so a change to one never clears or sets the other. The
 * service is initialised with recording enabled before the holder is read. The test drives the
 * dispatcher and then reads the flags. It relies on the dispatcher writing into the same flags
 * object that the holder returns.
 */
package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordListenerDispatcherTest {

    @Test
    public void onlineStateAndMicPermissionKeepTheirOwnFlags() {
        Application app = RuntimeEnvironment.getApplication();
        // Initialisation must come first: the dispatcher and flags are fetched from the singleton
        // holder afterwards and belong to the service set up here.
        AudioRecordService.getInstance().init(
                new AudioRecordConfig(new File(app.getFilesDir(), "record"), 16000, 32000, 60_000L, "aac", ".m4a"),
                new AudioRecordServiceConfig(app).setEnabled(true));
        AudioRecordListenerDispatcher dispatcher = AudioRecordBizHolder.INSTANCE.getListenerDispatcher();
        RecordFlags flags = AudioRecordBizHolder.INSTANCE.getRecordFlags();

        // mic granted, then the driver goes offline: the mic stays granted (ready bit 4), online (bit 8) is off
        dispatcher.notifyMicPermissionGranted();
        // The second argument is true in both calls, so only the first argument, the online state,
        // changes between the two halves.
        dispatcher.onOnlineStateChanged(false, true);
        assertTrue(flags.isBit4Set());
        assertFalse(flags.isBit8Set());

        // mic denied, then the driver comes online: the mic stays denied, online is on
        dispatcher.notifyMicPermissionDenied();
        dispatcher.onOnlineStateChanged(true, true);
        assertFalse(flags.isBit4Set());
        assertTrue(flags.isBit8Set());
    }
}
