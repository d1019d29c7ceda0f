/*
 * Hands incoming pass-through push messages to a listener found through the service lookup, and
 * turns clicked payloads into page navigation. init must run first: it configures MessageCenter,
 * makes this object the ExternalMessage handler and listens for login changes, which release
 * undoes. On a click, the payload JSON's GulfstreamDriverSysPush object supplies the link and
 * portal type. The link opens directly when an activity is current, or else through a new intent.
 */
package com.didi.sdk.foundation.push.thirdparty

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.foundation.push.ThirdPartyPush
import com.didi.sdk.messagecenter.MessageCenter
import com.didi.sdk.messagecenter.model.ExternalMessage
import com.didi.sdk.tools.utils.StringUtils
import com.didichuxing.foundation.spi.Services
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object ThirdPartyPushCenter : ExternalMessage.Handler(ThirdPartyPush.bizType),
    DriverInfoServiceProvider.LoginStateChangedListener {
    private const val TAG = "ThirdPartyPushCenter ->"
    private const val PORTAL_TYPE_WEB = 10

    private var _listener: ThirdPartyPushListener? = null
    init {
        // Looked up once in the object initializer; nothing else here assigns this field.
        _listener = Services.find(ThirdPartyPushListener::class.java).get()
    }

    fun init(context: Context) {
        MessageCenter.init(context)
        MessageCenter.setConfig(ThirdPartyPush.config)
        // This object is both the subscriber and the handler for ExternalMessage; release later
        // unregisters that type.
        MessageCenter.subscribe(this).register(ExternalMessage::class.java).setHandler(this)
        ThirdPartyPush.addLoginStateListener(this)
    }

    fun release() {
        MessageCenter.unregister(ExternalMessage::class.java)
        ThirdPartyPush.removeLoginStateListener(this)
    }

    fun start() {
        // A call while already connected does not start MessageCenter again.
        if (!isConnected()) {
            MessageCenter.start()
        }
    }

    fun stop() {
        MessageCenter.stop()
    }

    fun isConnected() = MessageCenter.isConnected()

    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            // Binds the id MessageCenter already holds; a logout (false) does nothing.
            val userId = MessageCenter.getUserId()
            MessageCenter.bindUser(userId)
        }
    }

    override fun onPassThroughMessageArrive(message: ExternalMessage<*>) {
        // A missing listener counts as not handled, so the default display runs.
        val handle = _listener?.onReceived(message.body) ?: false
        if (handle) {
            // 上层进行处理
        } else {
            // 使用默认处理
            ThirdPartyPush.log(TAG, "onPassThroughMessageArrive -> show default title and content.")
            super.onPassThroughMessageArrive(message)
        }
    }

    override fun onMessageClick(message: ExternalMessage<*>) {
        handlePageJump(message.body)
    }

    /**
     * 从 intent 中获取 payload，并据此处理页面跳转
     */
    @JvmStatic
    fun handlePageJump(intent: Intent?) {
        // Reads the "payload" string extra; the returned payload is not used here.
        val payloadMsg = intent?.getExtras()?.getString("payload")
        handlePageJump(payloadMsg)
    }

    /**
     * Returns the input when it is non-empty, otherwise null.
     */
    @JvmStatic
    fun handlePageJump(msgJsonStr: String?): String? {
        // The payload is returned even when parsing or navigation fails, since failures are only
        // logged.
        msgJsonStr?.takeUnless { StringUtils.isEmpty(it) }?.let { payload ->
            runCatching {
                ThirdPartyPush.log(TAG, "handleThirdPartyJump: $payload")
                JSONObject(payload).optJSONObject("GulfstreamDriverSysPush")?.let { messageBody ->
                    val openPage = messageBody.optString("android_push_link") // 需要点击跳转到的页面
                    if (StringUtils.isEmpty(openPage)) {
                        ThirdPartyPush.log(TAG, "Failed to processPayloadMsg. (pushLink is null)")
                        return@let
                    }
                    // With an activity current, ThirdPartyPush navigates directly; otherwise an
                    // intent is built and started from the context.
                    if (ThirdPartyPush.getCurrentActivity() != null) {
                        if (PORTAL_TYPE_WEB == messageBody.optInt("portalType")) {
                            ThirdPartyPush.openWebPage(
                                ThirdPartyPush.getContext(),
                                openPage
                            )
                        } else {
                            ThirdPartyPush.openPage(openPage)
                        }
                    } else {
                        val uri = if (PORTAL_TYPE_WEB == messageBody.optInt("portalType")) {
                            Uri.parse(
                                ThirdPartyPush.getScheme() + "://web?url=" + Uri.encode(
                                    openPage
                                )
                            )
                        } else {
                            Uri.parse(openPage)
                        }
                        ThirdPartyPush.createIntent(ThirdPartyPush.getContext())
                            .apply {
                                data = uri
                            }.run {
                                ThirdPartyPush.getContext().startActivity(this)
                            }
                    }
                } ?: run {
                    // Covers a payload without a GulfstreamDriverSysPush object.
                    ThirdPartyPush.log(
                        TAG,
                        "Failed to handleThirdPartyJump. (GulfstreamDriverSysPush didn't found)"
                    )
                }
            }.onFailure {
                // runCatching catches JSON parse errors and navigation exceptions alike, and only
                // their message is logged.
                ThirdPartyPush.log(TAG, "Failed to processPayloadMsg. ${it.localizedMessage}")
            }
            return payload
        }
        return null
    }
}
