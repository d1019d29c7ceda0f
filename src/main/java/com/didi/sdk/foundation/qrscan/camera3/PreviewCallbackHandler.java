/*
 * Passes camera preview frames to a Handler one at a time: setHandler arms it with a target and
 * message code, and the next onPreviewFrame posts that frame's bytes as the message object.
 */
package com.didi.sdk.foundation.qrscan.camera3;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

//回调函数
public final class PreviewCallbackHandler implements Camera.PreviewCallback {

    private static final String TAG = PreviewCallbackHandler.class.getSimpleName();
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private Handler handler;
    private int messageWhat;
    private int frameWidth;
    
    private long lastFrameTime;

    public void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.messageWhat = message;
    }

    /**
     * 预览回调以解码
     *
     * @param data   相机预览帧
     * @param camera 相机硬件
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler handler = this.handler;
        // Clearing before sending makes each setHandler good for one frame; frames arriving before
        // the next setHandler are only logged.
        this.handler = null;
        if (handler != null) {
            Message message = handler.obtainMessage(messageWhat, data);

            message.sendToTarget();
        } else {
            Log.w(TAG, "Got preview callback, but no handler for it");
        }
    }
}
