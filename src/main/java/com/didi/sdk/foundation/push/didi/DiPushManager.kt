/*
 * Runs the push long connection as one object. init stores the config, binds one receiver to every
 * MsgType key plus the SPI receivers that are keys, and starts the client together with the
 * foreground PushConnService. State changes come back through onStateChanged, which on connect
 * merges extra upload params, sends the queued messages, notifies callbacks and refreshes the
 * notification. Incoming messages reach the DPush listeners, then the DiPush listeners, unless
 * paused. start needs init first, and destroy drops the config again.
 */
package com.didi.sdk.foundation.push.didi

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.PushApi
import com.didi.sdk.business.api.push.PushCallback
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.business.api.push.PushListener
import com.didi.sdk.business.api.push.PushObserver
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.dpush.DPushListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.PushLog
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushConnection
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didi.sdk.tpush.TPushListener
import com.didichuxing.foundation.spi.ServiceLoader
import com.squareup.wire.Message
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The push service: keeps its config, runs the long connection with its foreground notification, and hands the
 * messages the connection receives to the registered listeners. Messages sent while not connected wait for [flush].
 */
object DiPushManager : PushService {

    private const val TAG = "DiPushManager"

    /**
     * A getter, so each use asks PushClient.getClient() anew instead of caching a client here.
     */
    private val client: PushClient get() = PushClient.getClient()
    /**
     * Null until init and again after destroy; start does nothing while it is null.
     */
    private var pushConfig: PushConfig? = null
    /**
     * Set by start and cleared by stop.
     */
    private var running = false
    /**
     * Only silences incoming messages; the connection stays up.
     */
    private var paused = false
    private var api: PushApi? = null
    private var connService: Service? = null
    private val notification by lazy { PushConnStateNotification() }
    /**
     * Pairs of type and bytes sent while disconnected, kept in order until flush. The
     * copy-on-write list lets flush remove entries while it iterates.
     */
    private val pending = CopyOnWriteArrayList<Pair<Int, ByteArray>>()
    private val receivers = CopyOnWriteArraySet<BroadcastReceiver>()
    private val listeners = CopyOnWriteArraySet<PushListener<*>>()
    private val callbacks = CopyOnWriteArraySet<PushCallback>()
    private val observers = CopyOnWriteArraySet<PushObserver<*>>()
    private val dpushListeners = CopyOnWriteArraySet<DPushListener>()
    private val tpushListeners = CopyOnWriteArraySet<TPushListener>()
    private val tags = CopyOnWriteArraySet<String>()
    /**
     * A list, not a set, so the same value can be added several times and removeFlag takes out
     * only one occurrence.
     */
    private val flags = CopyOnWriteArrayList<Boolean>()

    /** The inner listeners of this app's (Hh) flavour, or of the common one. */
    private val innerListeners: List<DiPushListener> by lazy {
        // The flavour is chosen once, on first use, from the build's module code.
        if (PushConstants.MODULE_CODE == "hh") listOf(ListenerFactoryHh(), ListenerFactoryHhDmc())
        else listOf(ListenerFactoryCommon(), ListenerFactoryDmc())
    }

    /** The listeners listed by SPI, then the inner ones. */
    private val diPushListeners: List<DiPushListener> by lazy {
        // Computed once, lazily, so the list is fixed after first use. It holds the same inner
        // instances that registerListener and registerDmcListener feed, after the SPI ones.
        ServiceLoader.load(DiPushListener::class.java).toList() + innerListeners
    }

    /** Hands every message of the link to the DPush listeners, then to the DiPush listeners. */
    private val channelReceiver = PushReceiveListener<ByteArrayPushResponse> { response ->
        if (!paused) {
            // Reached only while not paused. A message that arrives during a pause is dropped, not
            // kept for resume.
            for (listener in dpushListeners) listener.onReceive(response.msgType, response.originData)
            for (listener in diPushListeners) {
                // Each DiPush listener is isolated: a throw is logged and the next listener still
                // gets the message.
                try {
                    listener.onReceive(response.msgType, response.originData)
                } catch (e: Throwable) {
                    PushLog.error(TAG, "${listener.javaClass.name} failed on message ${response.msgType}: $e")
                }
            }
        }
    }

    override fun init(config: PushConfig) {
        pushConfig = config
        // init re-binds on every call: the receiver is unregistered first, then registered for
        // each MsgType key.
        client.unregisterListener(channelReceiver)
        for (type in MsgType.values()) {
            // One key per MsgType value, for example 0x100 for kMsgTypeAppPushMessageReq and 0x101
            // for kMsgTypeCdntSvrDownReq.
            client.registerListener(PushKey.Creator.createPushMsgKey(type.value), channelReceiver)
        }
        @Suppress("UNCHECKED_CAST")
        for (listener in ServiceLoader.load(PushReceiveListener::class.java)) {
            // Every SPI receiver is unregistered, but only one that is also a PushKey is
            // registered again, with itself as the key.
            client.unregisterListener(listener as PushReceiveListener<ByteArrayPushResponse>)
            if (listener is PushKey) client.registerListener(listener, listener)
        }
        // init ends by starting the connection, so no separate start call is needed.
        start()
    }

    /** Adds a listener of the text pushes of one type. */
    @JvmStatic
    fun registerListener(listener: CommonDiPushListener) {
        // Reaches only inner listeners that are CommonDiPushListenerInner; when the flavour has
        // none, the call has no effect.
        innerListeners.filterIsInstance<CommonDiPushListenerInner>().forEach { it.addListener(listener) }
    }

    @JvmStatic
    fun unregisterListener(listener: CommonDiPushListener) {
        innerListeners.filterIsInstance<CommonDiPushListenerInner>().forEach { it.removeListener(listener) }
    }

    /** Adds a listener of the DMC (unified) pushes of its types. */
    @JvmStatic
    fun registerDmcListener(listener: DmcDiPushListener<*>) {
        // Only HhDmcDiPushListenerInner instances take the listener; otherwise the call has no
        // effect.
        innerListeners.filterIsInstance<HhDmcDiPushListenerInner>().forEach { it.addListener(listener) }
    }

    @JvmStatic
    fun unregisterDmcListener(listener: DmcDiPushListener<*>) {
        innerListeners.filterIsInstance<HhDmcDiPushListenerInner>().forEach { it.removeListener(listener) }
    }

    override fun getConfig(): PushConfig? = pushConfig

    override fun getPushConnection(): PushConnection = client.connection

    /** Shows the notification of the current connection state on the push service. */
    override fun updateNotification() {
        // Does nothing until attach has supplied a service. The notification shows the client's
        // current state.
        connService?.let { notification.show(client.connection.state, it) }
    }

    /** The foreground service came up (or went away). */
    internal fun attach(service: Service?) {
        // Passing null forgets the service, after which updateNotification does nothing.
        connService = service
        updateNotification()
    }

    internal fun isPushEnabled(): Boolean = running && !paused

    private fun onStateChanged(state: Int) {
        PushLog.info(TAG, "connection state $state")
        if (state == PushConnection.CONNECTED) {
            // On connect, the config's extra upload params are merged into the connection's params
            // before the queued messages go out.
            pushConfig?.callback?.getExtraPushUploadParams()?.let { client.connection.connectionInfo?.params?.putAll(it) }
            flush()
        }
        // Callbacks hear every state, connected or not, after any flush.
        for (callback in callbacks) callback.onConnectStateChanged(state)
        updateNotification()
    }

    override fun isConnected(): Boolean = client.connection.isConnected

    override fun start() {
        // Without init there is no config, so start returns and leaves running untouched.
        val config = pushConfig ?: return
        running = true
        paused = false
        // onStateChanged is the state callback that drives flush and the notification.
        client.start(config.pushHost, ::onStateChanged)
        // The foreground service is started on every start, including each reconnect.
        ContextCompat.startForegroundService(config.app, Intent(config.app, PushConnService::class.java))
    }

    override fun stop() {
        // Only the client stops. The service, its notification, the pending sends and the
        // listeners all stay.
        running = false
        client.stop()
    }

    override fun reconnect() {
        // Calls client.stop rather than stop, so running is not cleared in between; start then
        // also clears paused.
        client.stop()
        start()
    }

    override fun isRunning(): Boolean = running

    override fun clear() {
        // Empties the listener sets but keeps tags, flags, pending messages, the api and the inner
        // listeners' registrations.
        receivers.clear()
        listeners.clear()
        callbacks.clear()
        observers.clear()
        dpushListeners.clear()
        tpushListeners.clear()
    }

    /** Sends the messages that waited for the connection. */
    override fun flush() {
        // Queued messages stay in pending until a flush runs while connected.
        if (!isConnected()) return
        for (message in pending) {
            // Each entry is removed before it is sent, and the result of client.send is not kept.
            pending.remove(message)
            client.send(message.first, message.second)
        }
    }

    override fun pause() {
        // The connection stays up; only delivery to listeners stops.
        paused = true
        updateNotification()
    }

    override fun resume() {
        paused = false
        updateNotification()
    }

    override fun release() {
        stop()
        clear()
    }

    override fun destroy() {
        // After destroy, start does nothing until init supplies a config again.
        release()
        pushConfig = null
        connService?.stopSelf()
        PushConnStateNotification.cancelAll()
    }

    /** The activity that opens the given scheme link, or null when none does. */
    override fun resolve(context: Context, schemeChars: String): String? =
        context.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(schemeChars)), 0)?.activityInfo?.name

    /**
     * Both message overloads reduce to bytes and go through send(Int, ByteArray), so they queue
     * the same way.
     */
    override fun send(schemeId: Int, msg: BinaryMsg): BigInteger? = send(schemeId, msg.data)

    override fun send(type: Int, msg: Message): BigInteger? = send(type, msg.toByteArray())

    override fun send(optype: Int, message: ByteArray): BigInteger? {
        if (!isConnected()) {
            // Queued for the next flush; null tells the caller that nothing was sent yet.
            pending.add(optype to message)
            return null
        }
        return client.send(optype, message)
    }

    /**
     * Uses the enum's value, for example 0x101 for kMsgTypeCdntSvrDownReq.
     */
    override fun send(type: MsgType, msg: Message): BigInteger? = send(type.value, msg)

    override fun addReceiver(receiver: BroadcastReceiver) {
        receivers.add(receiver)
    }

    /** Hands the intent to the receivers added here. */
    override fun sendBroadcast(intent: Intent) {
        // Calls each added receiver directly on the calling thread, with the config's app context;
        // without a config nothing is delivered.
        val context = pushConfig?.app ?: return
        for (receiver in receivers) receiver.onReceive(context, intent)
    }

    override fun addApi(api: PushApi) {
        // Only one api is kept; a second call replaces the first.
        this.api = api
    }

    override fun addListener(listener: PushListener<*>) {
        listeners.add(listener)
    }

    override fun addCallback(listener: PushCallback) {
        callbacks.add(listener)
    }

    override fun addObserver(listener: PushObserver<*>) {
        observers.add(listener)
    }

    override fun addDpushListener(dpushListener: DPushListener) {
        dpushListeners.add(dpushListener)
    }

    override fun addTpushListener(tpushListener: TPushListener) {
        tpushListeners.add(tpushListener)
    }

    override fun addTag(tag: String) {
        // tags is a set, so a repeated tag is kept only once.
        tags.add(tag)
    }

    override fun addFlag(status: Boolean) {
        flags.add(status)
    }

    override fun getApi(): PushApi? = api

    override fun removeReceiver(receiver: BroadcastReceiver) {
        receivers.remove(receiver)
    }

    override fun removeListener(listener: PushListener<*>) {
        listeners.remove(listener)
    }

    override fun removeCallback(listener: PushCallback) {
        callbacks.remove(listener)
    }

    override fun removeObserver(listener: PushObserver<*>) {
        observers.remove(listener)
    }

    override fun removeDpushListener(dpushListener: DPushListener) {
        dpushListeners.remove(dpushListener)
    }

    override fun removeTpushListener(tpushListener: TPushListener) {
        tpushListeners.remove(tpushListener)
    }

    override fun removeFlag(status: Boolean) {
        flags.remove(status)
    }

    /**
     * Needs both an init config and a live connection, whereas isConnected checks only the
     * connection.
     */
    override fun isReady(): Boolean = pushConfig != null && isConnected()

    override fun close() {
        // close only stops the client; unlike release, it does not clear the listeners.
        stop()
    }
}
