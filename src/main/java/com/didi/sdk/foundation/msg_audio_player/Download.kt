/*
 * Fetches a voice clip by URL after checks against AudioFileManager: an in-progress download is
 * skipped, a memory-cached clip goes to onDownLoaded as bytes, an existing file goes to
 * onFileReady as a path, and only otherwise is a request sent. msgId, priority and extInfo pass
 * through to the listener unchanged.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.tools.utils.ToolUtils

class Download(var listener: DownLoadListener? = null){

    @JvmOverloads
    fun startDownLoad(
        msgId: String? = null,
        voiceUrl: String?,
        @TTServiceProvider.Priority priority: Int = 3,
        extInfo: String? = null,
        isMemoryCache: Boolean = true,
    ) {
        if (ToolUtils.STRING.isEmpty(voiceUrl)) {
            return
        }
        // Skipping here keeps one URL from being requested twice at once.
        if (AudioFileManager.get().isDownloading(voiceUrl)) {
            return
        }
        val cached = AudioFileManager.get().getMemoryCache(voiceUrl)
        if (cached != null) {
            listener?.onDownLoaded(voiceUrl!!, msgId, cached, priority, extInfo)
            return
        }
        if (AudioFileManager.get().isFileExist(voiceUrl)) {
            listener?.onFileReady(voiceUrl, msgId, AudioFileManager.get().getFilePath(voiceUrl), priority, extInfo)
            return
        }
        // 标记为正在下载
        AudioFileManager.get().setStatus(voiceUrl, 1)
        val audioRequest = VoiceRequest()
        val callBack: NetCallback<ByteArray> = object : NetCallback<ByteArray>() {
            override fun onReceiveResponse(url: String, response: ByteArray) {
                // Saving first means a later call for this URL hits the cache or the file instead
                // of the network.
                AudioFileManager.get().saveFile(url, response, isMemoryCache)
                AudioFileManager.get().clearDownloading(url)
                listener?.onDownLoaded(url, msgId, response, priority, extInfo)
                AudioFileManager.get().clearDownloading(url)
            }

            // The listener is not told of failures; clearing the flag lets a later call retry.
            override fun onReceiveError(url: String, response: BaseNetResponse) {
                // 预下载失败时不做处理
                AudioFileManager.get().clearDownloading(url)
            }
        }
        audioRequest.request(callBack, voiceUrl!!)
    }

}
