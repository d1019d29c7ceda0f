/*
 * Relays in-process order events and online/offline changes as package-qualified state broadcasts.
 * register installs a receiver on LocalBroadcastManager, and onReceive maps each recognised order
 * action to ACTION_ORDER_STATE_CHANGED carrying the order id and a numeric state. The online-state
 * listener emits ACTION_USER_STATE_CHANGED. All outgoing intents go through dispatch, which adds
 * the phone, sends locally and logs. The static initializer runs on first use of the class and
 * subscribes its own separate instance to OnlineStateManager.
 */
package com.peltelin.driver.order_serving;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager;
import com.peltelin.driver.app.AppContextHolder;

public class StatusBroadcaster extends BroadcastReceiver implements OnlineStateBusinessServiceProvider.OnlineStateListener {
    /**
     * Prefixed with the package name at class initialization, so the value is fixed per installed
     * package.
     */
    public static final String ACTION_USER_STATE_CHANGED;
    public static final String KEY_USER_STATE = "user_state";

    public static final String ACTION_ORDER_STATE_CHANGED;
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_ORDER_STATE = "order_state";

    public static final String KEY_PHONE = "phone";
    /**
     * Also the default when an int extra is absent, both in logging and for error relays.
     */
    public static final int STATE_UNKNOWN = -1;

    static {
        // 订阅在线/离线事件
        OnlineStateManager.getInstance().addListener(new StatusBroadcaster());
        // Needs AppContextHolder to hold the application context by the time the class is first
        // initialized.
        ACTION_USER_STATE_CHANGED = AppContextHolder.getAppContext().getPackageName() + ".action.DRIVER_USER_STATE_CHANGED";
        ACTION_ORDER_STATE_CHANGED = AppContextHolder.getAppContext().getPackageName() + ".action.DRIVER_ORDER_STATE_CHANGED";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // 把状态改变的广播都封装一下
        Intent out = null;
        // Unmatched actions, including ACTION_ORDER_GRAB_SUCCESS, which the filter admits, leave
        // out as null, and dispatch ignores null.
        switch (action) {
            case OrderBroadcastActions.ACTION_ORDER_STATUS_CHANGED:
                out = buildStatusChangedIntent(intent);
                break;
            case OrderBroadcastActions.ACTION_ORDER_FINISH_SUCCESS:
                out = buildFinishSuccessIntent(intent);
                break;
            case OrderBroadcastActions.ACTION_ORDER_STATUS_ERROR:
                out = buildStatusErrorIntent(intent);
                break;
            case OrderEventActions.ACTION_ORDER_CANCELED_BY_DRIVER:
            case OrderEventActions.ACTION_ORDER_CANCEL_BY_PASSENGER:
                out = buildCanceledIntent(intent);
                break;

            default: break;
        }

        dispatch(out);
    }

    private Intent buildStatusChangedIntent(Intent intent) {
        Bundle b = intent.getBundleExtra(OrderServingConstants.PARAM_STATUS_CHANGED_BUNDLE);
        // A missing bundle or an empty oid means nothing is relayed; a missing status is passed on
        // as -1.
        if (b == null) {
            return null;
        }

        String oid = b.getString(OrderServingConstants.PARAM_ORDER_CHANGE_OID, null);
        int status = b.getInt(OrderServingConstants.PARAM_ORDER_CHANGE_STATUS, -1);
        if (TextUtils.isEmpty(oid)) {
            return null;
        }

        Intent out = new Intent(ACTION_ORDER_STATE_CHANGED);
        out.putExtra(KEY_ORDER_ID, oid);
        out.putExtra(KEY_ORDER_STATE, status);
        return out;
    }

    private Intent buildFinishSuccessIntent(Intent intent) {
        Intent out = new Intent(ACTION_ORDER_STATE_CHANGED);
        out.putExtra(KEY_ORDER_ID, intent.getStringExtra("params_oid"));
        // Finish success maps to state 5; the oid comes from the params_oid extra and is null if
        // that extra is absent.
        out.putExtra(KEY_ORDER_STATE, 5);
        return out;
    }

    private Intent buildStatusErrorIntent(Intent intent) {
        Intent out = new Intent(ACTION_ORDER_STATE_CHANGED);
        out.putExtra(KEY_ORDER_ID, intent.getStringExtra("params_oid"));
        out.putExtra(KEY_ORDER_STATE, STATE_UNKNOWN);
        return out;
    }

    private Intent buildCanceledIntent(Intent intent) {
        Intent out = new Intent(ACTION_ORDER_STATE_CHANGED);
        out.putExtra(KEY_ORDER_ID, intent.getStringExtra("params_oid"));
        // Cancellation by either the driver or the passenger maps to state 7.
        out.putExtra(KEY_ORDER_STATE, 7);
        return out;
    }

    private Intent buildUserStateIntent() {
        Intent out = new Intent(ACTION_USER_STATE_CHANGED);
        // Read at callback time: online gives 1 and offline gives 0, for both the start and end
        // callbacks.
        int prevStatus = OnlineStateManager.getInstance().isOnline() ? 1 : 0;
        out.putExtra(KEY_USER_STATE, prevStatus);
        return out;
    }

    private void dispatch(Intent intent) {
        if (intent == null) {
            return;
        }
        // 添加 phone 字段
        intent.putExtra(KEY_PHONE, DriverInfoService.getInstance().getPhone());

        // Sent as a local broadcast, so only receivers inside this process see it.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(AppContextHolder.getAppContext()).sendBroadcast(intent);
        logStatus(intent);
    }

    @Override
    public void onStartOff(boolean b, Bundle bundle) {
        dispatch(buildUserStateIntent());
    }

    @Override
    public void onEndOff(boolean b, Bundle bundle) {
        dispatch(buildUserStateIntent());
    }

    private static void registerReceiver(Context context) {
        // 处理订单状态的变更
        StatusBroadcaster receiver = new StatusBroadcaster();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(OrderBroadcastActions.ACTION_ORDER_FINISH_SUCCESS);
        intentFilter.addAction(OrderBroadcastActions.ACTION_ORDER_STATUS_CHANGED);
        intentFilter.addAction(OrderEventActions.ACTION_ORDER_CANCELED_BY_DRIVER);
        intentFilter.addAction(OrderEventActions.ACTION_ORDER_CANCEL_BY_PASSENGER);
        intentFilter.addAction(OrderBroadcastActions.ACTION_ORDER_STATUS_ERROR);
        intentFilter.addAction(OrderBroadcastActions.ACTION_ORDER_GRAB_SUCCESS);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    public static void register(Context context) {
        registerReceiver(context);
    }

    private void logStatus(Intent intent) {
        final String action = intent.getAction();
        final String phone = intent.getStringExtra(KEY_PHONE);
        final int userStatus = intent.getIntExtra(KEY_USER_STATE, STATE_UNKNOWN);
        final int orderStatus = intent.getIntExtra(KEY_ORDER_STATE, STATE_UNKNOWN);
        final String oid = intent.getStringExtra(KEY_ORDER_ID);
        // For example, a cancel relay logs " , orderStatus = 7 , oid = ...", while user-state
        // intents log userStatus instead; the action decides which.
        final String info = "StatusBroadcaster action =" + action
                + " ,phone = " + phone
                + (ACTION_USER_STATE_CHANGED.equalsIgnoreCase(action) ? " ,userStatus = " + userStatus : (" , orderStatus = " + orderStatus + " , oid = " + oid));
        LogService.getInstance().debug(info);
    }
}
