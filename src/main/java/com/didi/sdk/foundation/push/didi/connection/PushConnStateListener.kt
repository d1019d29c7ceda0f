package com.didi.sdk.foundation.push.didi.connection

/**
 * Listener of the push connection's recovery steps.
 */
interface PushConnStateListener {

    /** Result of a recovery step (e.g. the push ticket after a kick-off). */
    interface Callback {
        fun onSuccess()
        fun onError(errno: Int)
    }
}
