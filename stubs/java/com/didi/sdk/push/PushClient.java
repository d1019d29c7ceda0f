/* Stand-in for the DiDi push SDK client (long connection to the push gateway): there is no push server here, so
   start() links at once in process, send() only numbers the message and keeps the last one of each type, and
   messages arrive only through deliver(). */
package com.didi.sdk.push;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class PushClient {

    public interface StateListener {
        void onStateChanged(int state);
    }

    public static final class Option {
        public String host = "";
        public String token = "";
    }

    private static final PushClient CLIENT = new PushClient();

    public final Option option = new Option();
    private final PushConnection connection = new PushConnection();
    private final List<Object[]> receivers = new CopyOnWriteArrayList<>();
    private final AtomicLong seq = new AtomicLong();
    private final java.util.Map<Integer, byte[]> lastSent = new java.util.concurrent.ConcurrentHashMap<>();
    private StateListener stateListener;

    public static PushClient getClient() {
        return CLIENT;
    }

    public PushConnection getConnection() {
        return connection;
    }

    public void start(String host, StateListener listener) {
        option.host = host;
        stateListener = listener;
        setState(PushConnection.CONNECTING);
        connection.connectionInfo = new PushConnection.ConnectionInfo();
        setState(PushConnection.CONNECTED);
    }

    public void stop() {
        connection.connectionInfo = null;
        setState(PushConnection.DISCONNECTED);
    }

    private void setState(int state) {
        connection.state = state;
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    public void registerListener(PushKey key, PushReceiveListener<ByteArrayPushResponse> listener) {
        receivers.add(new Object[]{key.generateKey(), listener});
    }

    public void unregisterListener(PushReceiveListener<ByteArrayPushResponse> listener) {
        for (Object[] receiver : receivers) {
            if (receiver[1] == listener) {
                receivers.remove(receiver);
            }
        }
    }

    /** Sends a message on the link; its sequence id, or null when not connected. */
    public BigInteger send(int msgType, byte[] data) {
        if (!connection.isConnected()) {
            return null;
        }
        lastSent.put(msgType, data);
        return BigInteger.valueOf(seq.incrementAndGet());
    }

    /** The last message of this type that went out on the link; null when none did. */
    public byte[] getLastSent(int msgType) {
        return lastSent.get(msgType);
    }

    /** A message the gateway pushed: handed to the receivers registered under its type. */
    @SuppressWarnings("unchecked")
    public void deliver(int msgType, byte[] data) {
        if (!connection.isConnected()) {
            return;
        }
        long key = PushKey.Creator.createPushMsgKey(msgType).generateKey();
        for (Object[] receiver : receivers) {
            if ((long) receiver[0] == key) {
                ((PushReceiveListener<ByteArrayPushResponse>) receiver[1]).onReceive(new ByteArrayPushResponse(msgType, data));
            }
        }
    }
}
