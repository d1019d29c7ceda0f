/*
 * Supplies the audio recorder with its context and is registered as an AudioRecordContext service
 * provider. Most settings, identity values, uploads and logging are forwarded to the
 * FoundationPlaygroundKit singleton. Fixed answers cover the biz tag, source type, scene, and the
 * record and auto-upload switches. The time zone offset, logger and uploader are built lazily in
 * static fields under a class-level lock, then shared by every instance.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

import android.content.Context;

import com.didi.sdk.audiorecorder.AudioRecordContext;
import com.didi.sdk.audiorecorder.model.UploadResponse;
import com.didi.sdk.audiorecorder.net.Uploader;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecorderConfig;
import com.didi.sdk.foundation.core.audiorecorder.FoundationPlaygroundKit;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.tools.utils.ServerClock;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

@ServiceProvider(alias = RecordServiceImpl.MODULE_NAME,
        value = AudioRecordContext.class)
public class RecordServiceImpl implements AudioRecordContext {
    /**
     * Evaluates to "kf_hh_mixing", the alias the provider is registered under.
     */
    public static final String MODULE_NAME = AudioRecorderConfig.MODULE_CODE + "_" + AudioRecorderConfig.APP_CODE + "_mixing";
    private static final int SOURCE_TYPE = 1;
    private static final int ZERO = 0;
    private static AudioRecordContext.Logger logDelegate;
    private static Uploader uploadClient;
    /**
     * -1 marks the offset as not yet computed, so a real offset of -1 would be recomputed on each
     * call.
     */
    private static int timeZoneOffset = -1;

    @Override
    public boolean isDebug() {
        return FoundationPlaygroundKit.INSTANCE.isDebug();
    }

    @Override
    public Context getContext() {
        return FoundationPlaygroundKit.INSTANCE.getContext();
    }

    @Override
    public String getRecordDirPath() {
        // Converts the configured record directory to an absolute path string on each call.
        return FoundationPlaygroundKit.INSTANCE.getRecordConfig().getRecordDir().getAbsolutePath();
    }

    @Override
    public int getSampleRate() {
        return FoundationPlaygroundKit.INSTANCE.getRecordConfig().getSampleRate();
    }

    @Override
    public int getBitRate() {
        return FoundationPlaygroundKit.INSTANCE.getRecordConfig().getBitRate();
    }

    @Override
    public String getBizTag() {
        return null;
    }

    @Override
    public long getMaxDuration() {
        return FoundationPlaygroundKit.INSTANCE.getRecordConfig().getMaxDuration();
    }

    @Override
    public String getAudioFormat() {
        return FoundationPlaygroundKit.INSTANCE.getRecordConfig().getAudioFormat();
    }

    @Override
    public int getTimeZoneOffset() {
        // The unlocked check keeps later calls cheap. The second check inside the lock stops two
        // threads that both saw -1 from both computing the value.
        if (timeZoneOffset == -1) {
            synchronized (RecordServiceImpl.class) {
                if (timeZoneOffset == -1) {
                    try {
                        // The server offset string must be a plain integer; null or non-numeric
                        // text throws NumberFormatException and falls back below.
                        timeZoneOffset = Integer.parseInt(ServerClock.getTimeZoneOffset());
                    } catch (NumberFormatException e) {
                        // Fall back to the device zone offset, in minutes
                        Calendar cd = Calendar.getInstance();
                        // ZONE_OFFSET is in milliseconds and leaves out daylight saving, so
                        // 28800000 ms becomes 480.
                        timeZoneOffset = (cd.get(Calendar.ZONE_OFFSET)) / 60000;
                    }
                }
            }
        }
        return timeZoneOffset;
    }

    @Override
    public String getToken() {
        return FoundationPlaygroundKit.INSTANCE.getToken();
    }

    @Override
    public String getAppVersion() {
        return FoundationPlaygroundKit.INSTANCE.getAppVersion();
    }

    @Override
    public String getUserId() {
        return FoundationPlaygroundKit.INSTANCE.getUserId();
    }

    @Override
    public String getCityId() {
        return FoundationPlaygroundKit.INSTANCE.getCityId();
    }

    @Override
    public String getOrderId() {
        return FoundationPlaygroundKit.INSTANCE.getOrderId();
    }

    @Override
    public String getExtraInfo() {
        JSONObject values = new JSONObject();
        // Any exception here, including one from isOrderServing, is dropped, and the method then
        // returns "{}".
        try {
            //0 行中，1 行外
            values.put("scene_flag", (FoundationPlaygroundKit.INSTANCE.isOrderServing() ? 0 : 1));
        } catch (Exception e) {
        }
        return values.toString();
    }

    @Override
    public boolean isRecordEnabled() {
        return true;
    }

    @Override
    public AudioRecordContext.Logger getLogger() {
        if (logDelegate == null) {
            synchronized (RecordServiceImpl.class) {
                if (logDelegate == null) {
                    // Created once and shared; it looks up the kit logger on every log call.
                    logDelegate = new LogDelegate();
                }
            }
        }
        return logDelegate;
    }

    @Override
    public int getSourceType() {
        return SOURCE_TYPE;
    }

    @Override
    public String getRecordScene() {
        return "record_in_trip";
    }

    @Override
    public boolean isAutoUpload() {
        return false;
    }

    @Override
    public String getFileSuffix() {
        return FoundationPlaygroundKit.INSTANCE.getRecordConfig().getFileSuffix();
    }

    @Override
    public Uploader getUploader() {
        if (uploadClient == null) {
            synchronized (RecordServiceImpl.class) {
                if (uploadClient == null) {
                    // One UploadClient is shared by every instance of this class.
                    uploadClient = new UploadClient();
                }
            }
        }
        return uploadClient;
    }

    /**
     * Adapts the recorder's Uploader contract to the kit's BizAudioUploader, fetching that
     * uploader from the kit on every upload.
     */
    private static class UploadClient<T extends UploadResponse> implements Uploader {

        @Override
        public void upload(String uri, final Map<String, Object> parameters, final Uploader.Callback callback) {
            // The uri and parameters are passed through unchanged, and the caller's callback runs
            // on whatever thread the kit uploader calls back on.
            FoundationPlaygroundKit.INSTANCE.getAudioUploader().upload(uri, parameters, new AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadCallback() {
                @Override
                public void onFailure() {
                    callback.onFailure();
                }

                @Override
                public void onResponse(AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse response) {
                    // Translates the kit response into the recorder's UploadResponse type field by
                    // field; any other fields keep their defaults.
                    UploadResponse resp = new UploadResponse();
                    resp.errno = response.getErrno();
                    resp.errmsg = response.getErrmsg();
                    resp.retry = response.getRetry();
                    callback.onResponse(resp);
                }
            });
        }
    }

    /**
     * Forwards both log forms to the kit's current logger, so a logger swapped in the kit later is
     * used at once.
     */
    private static class LogDelegate implements AudioRecordContext.Logger {

        @Override
        public void log(String message) {
            FoundationPlaygroundKit.INSTANCE.getLogger().log(message);
        }

        @Override
        public void log(String message, Throwable t) {
            FoundationPlaygroundKit.INSTANCE.getLogger().log(message, t);
        }
    }
}
