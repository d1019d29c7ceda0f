/*
 * Fetches a voice url with a default request (GET, common params added, main-thread answer); the
 * ByteArray callback type gets raw bytes.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest

/**
 * Fetches the bytes of a voice file.
 */
class VoiceRequest {
    fun request(callback: NetCallback<ByteArray>, url: String) {
        NetManager.getInstance().execute(NetRequest.Builder().url(url).build(), callback)
    }
}
