/*
 * Defines the push-connection contract and marks it as an SPI interface. getInstance still returns
 * the DiPushManager.INSTANCE object directly instead of going through a loader. The contract
 * covers configuration, start, stop, pause and reconnect control, sending in several payload
 * forms, and the registering and removing of receivers, listeners, callbacks, observers and other
 * hooks. The nested Codes interface collects the int command numbers that go with messages.
 */
package com.didi.sdk.business.api.push;

import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DPushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface PushService {

	/**
	 * Static interface method, so every caller gets the same object without any ServiceLoader
	 * lookup.
	 */
	static PushService getInstance() {
		return com.didi.sdk.foundation.push.didi.DiPushManager.INSTANCE;
	}

	void init(PushConfig config);

	PushConfig getConfig();

	com.didi.sdk.push.PushConnection getPushConnection();

	void updateNotification();
	
	/**
	 * 命令码
	 */
	interface Codes {
        /**
         * Fields in an interface are implicitly public static final, so these bare entries and the
         * ones later written with explicit modifiers behave the same.
         */
        int none = 0x0;

        int first = 0x1;

        int login = 0x16;

        int logout = 0x2;

        int heartbeat = 0xD;

        int ack = 0x3;

        int heartbeatAck = 0x4;

        int reportError = 0x23;

        int pingReply = 0x6F;

        int navigationRoute = 0x12D;

        int routeUpdate = 0x12F;

        int routeCancel = 0xCA;

        /**
         * Written in hex: 0x7D0, 0x7D1 and 0x7D2 are 2000, 2001 and 2002 in decimal, while 0x816
         * through 0x81C run from 2070 to 2076.
         */
        int locationReport = 0x7D1;

        int routeStart = 0x36;

		public static final int routeRequester = 0x816;

		public static final int priceInfo = 0x817;

		public static final int chatMessage = 0x818;

		public static final int orderState = 0x819;
		public static final int passengerInfo = 0x81A;
		public static final int etaUpdate = 0x81B;
		public static final int navStatus = 0x81C;
		public static final int cancelReason = 0x829;

		public static final int driverArrive = 0x802;
		public static final int driverStart = 0x803;
		public static final int tripPhase = 0x80C;
		public static final int navigationTask = 0x7D2;
		public static final int locationUpdate = 0x7D0;
	}

	boolean isConnected();

	void start();

	void stop();

	void reconnect();

	boolean isRunning();

	void clear();

	void flush();

	void pause();

	void resume();

	void release();

	void destroy();
	
	String resolve(Context context, String schemeChars);

	/**
	 * The four send overloads differ only in how the payload and its type are given: a BinaryMsg,
	 * a Wire Message keyed by an int or by MsgType, or raw bytes. Each overload returns a
	 * BigInteger.
	 */
	BigInteger send(int schemeId, BinaryMsg msg);

	BigInteger send(int type, Message msg);
    
    BigInteger send(int optype, byte[] message);

	BigInteger send(MsgType type, Message msg);

	void addReceiver(android.content.BroadcastReceiver receiver);

    void sendBroadcast(Intent intent);

    void addApi(PushApi api);

    void addListener(PushListener listener);

	void addCallback(PushCallback listener);

    /**
     * The wildcard lets one method accept observers of any type parameter.
     */
    void addObserver(PushObserver<?> listener);
    
    void addDpushListener(DPushListener dpushListener);
    
    void addTpushListener(TPushListener tpushListener);
    
    void addTag(String tag);
    
    void addFlag(boolean status);

    PushApi getApi();
    
    void removeReceiver(android.content.BroadcastReceiver receiver);
    
	void removeListener(PushListener listener);
	
	void removeCallback(PushCallback listener);
    
    void removeObserver(PushObserver<?> listener);
    
    void removeDpushListener(DPushListener dpushListener);
    
    void removeTpushListener(TPushListener tpushListener);
    
    void removeFlag(boolean status);
	
    boolean isReady();
	
    void close();
}
