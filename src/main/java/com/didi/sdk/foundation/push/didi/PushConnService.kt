package com.didi.sdk.foundation.push.didi

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Foreground service that keeps the push connection alive; it carries the connection state notification.
 */
class PushConnService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        DiPushManager.attach(this)
        return START_STICKY
    }

    override fun onDestroy() {
        DiPushManager.attach(null)
        super.onDestroy()
    }
}
