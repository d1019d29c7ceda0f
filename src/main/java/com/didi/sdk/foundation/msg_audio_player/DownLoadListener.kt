package com.didi.sdk.foundation.msg_audio_player

/**
 * Told when a message voice is ready: as a cached file, or as the downloaded bytes.
 */
interface DownLoadListener {
    fun onFileReady(url: String?, msgId: String?, path: String, priority: Int, extInfo: String?)

    fun onDownLoaded(url: String, msgId: String?, data: ByteArray, priority: Int, extInfo: String?)
}
