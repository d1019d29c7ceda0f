package com.didi.sdk.foundation.tts

/**
 * Told by the speech engine about the lifecycle of its playing tasks.
 */
interface TtsTaskLifecycleCallback
