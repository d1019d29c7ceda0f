package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener;
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordServiceProviderImplTest {

    @Test
    public void startRecordWithoutMicrophoneReportsStartError() {
        Application app = RuntimeEnvironment.getApplication();
        AudioRecordServiceProvider service = AudioRecordService.getInstance();
        service.init(new AudioRecordConfig(new File(app.getFilesDir(), "record"), 16000, 32000, 60_000L, "aac", ".m4a"),
                new AudioRecordServiceConfig(app).setEnabled(true));
        List<Integer> errors = new ArrayList<>();
        List<String> states = new ArrayList<>();
        service.registerRecordErrorListener(errors::add);
        service.registerRecordStateListener(new AudioRecordStateListener() {
            @Override
            public void onAudioRecordStart() {
                states.add("start");
            }

            @Override
            public void onAudioRecordResume() {
                states.add("resume");
            }

            @Override
            public void onAudioRecordPause() {
                states.add("pause");
            }

            @Override
            public void onAudioRecordStop() {
                states.add("stop");
            }
        });

        // 无麦克风权限：拒绝开始
        service.startRecord();
        assertTrue(errors.isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(service.isMicPermissionGranted());
        service.startRecord();

        // 这里没有麦克风：启动失败上报错误，不报开始
        assertEquals(Collections.singletonList(AudioRecorderController.ERROR_START_FAILED), errors);
        assertTrue(states.isEmpty());
        assertFalse(service.isRecording());
    }
}
