/* Stand-in for the vendor push SDK (MessageCenter over the phone makers' push channels): no vendor channel exists
   here, so start() links nothing and isConnected() stays false; it keeps the config, the handlers and the bound user. */
package com.didi.sdk.messagecenter;

import android.content.Context;

import com.didi.sdk.messagecenter.model.ExternalMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageCenter {

    private static Context context;
    private static MessageCenterConfig config;
    private static String boundUser;
    private static final Map<Class<?>, ExternalMessage.Handler> HANDLERS = new ConcurrentHashMap<>();

    private MessageCenter() {
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void setConfig(MessageCenterConfig c) {
        config = c;
    }

    public static Subscription subscribe(Object subscriber) {
        return new Subscription();
    }

    public static void unregister(Class<?> type) {
        HANDLERS.remove(type);
    }

    public static void start() {
    }

    public static void stop() {
    }

    public static boolean isConnected() {
        return false;
    }

    public static String getUserId() {
        return config == null ? "" : config.getUserId();
    }

    public static void bindUser(String userId) {
        boundUser = userId;
    }

    public static String getBoundUser() {
        return boundUser;
    }

    public static final class Subscription {
        private Class<?> type;

        public Subscription register(Class<?> type) {
            this.type = type;
            return this;
        }

        public void setHandler(ExternalMessage.Handler handler) {
            HANDLERS.put(type, handler);
        }
    }
}
