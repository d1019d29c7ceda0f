/*
 * Process-wide holder that lazily builds one TextToSpeechSynthesizer on the first play and
 * forwards play, cancel, release and listener changes to it. init must run first, since the
 * lateinit context is read when the engine is built. The lifecycle callback is stored so later
 * engines receive it too.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback

object TtsPlayer {
  private lateinit var mContext: Context
  private var mListener: TtsTaskLifecycleCallback? = null
  private var mSpeechEngine: TextToSpeechSynthesizer? = null

  @Synchronized
  fun init(context: Context) {
    mContext = context.applicationContext
  }

  fun play(text: String, taskId: Int, listener: Listener): Boolean {
    val engine = mSpeechEngine ?: TextToSpeechSynthesizer(
      mContext
    ).apply {
      setTaskLifecycleListener(mListener)
      mSpeechEngine = this
    }
    return engine.play(text, taskId, listener)
  }

  fun cancel(taskId: Int): Int? {
    // Both an absent engine and a thrown exception give null.
    return runCatching { mSpeechEngine?.cancel(taskId) }.getOrNull()
  }

  fun release(): Unit? {
    // The reference is cleared even if release throws, so the next play builds a fresh engine.
    return runCatching { mSpeechEngine?.release() }.getOrNull().also { mSpeechEngine = null }
  }

  fun setTaskLifecycleListener(callback: TtsTaskLifecycleCallback?) {
    this.mListener = callback
    mSpeechEngine?.setTaskLifecycleListener(callback)
  }

  interface Listener {
    fun onNewSegmentComplete(id: Int)
    fun onTTSPlayerError(id: Int)
    fun onSegmentError(id: Int)
  }
}
