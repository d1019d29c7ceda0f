/*
 * End-of-trip page of one order: it shows a title with the order id, the payment status from two
 * sources, and the passenger evaluation dialog. onCreate registers a pay result listener and a
 * local payment broadcast receiver, which both write to the pay view only for this order. It then
 * requests dGetTripEndInfo, whose answer opens DialogEvaluateFragment at once, or after fragments
 * resume when state is already saved. Destruction of any top-level fragment finishes the activity,
 * and onDestroy removes both pay listeners.
 */
package com.peltelin.driver.order_serving.tripend.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.api.serving.model.ServingKeys;
import com.didi.sdk.foundation.pay.PayServiceProviderImpl;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.DialogEvaluateFragment;
import com.peltelin.driver.order_serving.tripend.model.NTripEndResponse;

/**
 * 行程结束页，参数 params_scene / params_oid：展示该订单的行程结束与支付状态，并用评价弹窗评价乘客；弹窗关闭后结束
 */
public class TripEndActivity extends FragmentActivity {

    /**
     * Read from params_oid in onCreate; pay events are matched against it.
     */
    private String oid;

    /** 页面状态已保存时收到的评价数据，恢复后再展示 */
    private NTripEndResponse.Data pendingData;

    /** 乘客支付：支付结果与支付广播的文案显示在本单的页面上 */
    private final PayServiceProviderImpl.PayResultListener payListener = (paidOid, paid, msg) ->
            runOnUiThread(() -> showPayStatus(paidOid, msg));

    /**
     * onReceive runs on the main thread, where LocalBroadcastManager delivers, so it updates the
     * view directly. has_paied is the text when the broadcast has no params_pay_type_txt.
     */
    private final BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String text = intent.getStringExtra("params_pay_type_txt");
            showPayStatus(intent.getStringExtra(ServingKeys.Keys.ParamKeys.PARAMS_OID),
                    text != null ? text : getString(R.string.has_paied));
        }
    };

    /** 服务中页面在订单结束时打开 */
    public static final int SCENE_SERVING_END = 0;

    /**
     * Scene and oid travel as the params_scene and params_oid extras that onCreate reads.
     */
    public static void start(Context context, int scene, String oid) {
        context.startActivity(new Intent(context, TripEndActivity.class)
                .putExtra("params_scene", scene)
                .putExtra("params_oid", oid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_main_activity_trip_end);
        oid = getIntent().getStringExtra("params_oid");
        ((TextView) findViewById(R.id.trip_end_title)).setText(getString(R.string.hh_main_trip_end_title, oid));
        // The listener list is static, so the listener must be removed in onDestroy, or it would
        // keep this activity reachable.
        PayServiceProviderImpl.listeners.add(payListener);
        LocalBroadcastManager.getInstance(this).registerReceiver(payReceiver,
                new IntentFilter(ServingKeys.Keys.ActionKeys.ACTION_GET_PAYMENT));
        // false limits the callback to fragments of this manager, not their children. Closing the
        // evaluation dialog destroys it and so ends the activity.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                finish();
            }
        }, false);
        NetManager.getInstance().send(new NetRequest.Builder()
                .url(RequestEnvService.getInstance().getHost())
                .path("dGetTripEndInfo")
                .param("oid", oid)
                .param("scene", getIntent().getIntExtra("params_scene", SCENE_SERVING_END))
                .build(), new NetRequestCallback<NTripEndResponse>() {
            @Override
            public void onReceiveResponse(String id, NTripEndResponse response) {
                // The dialog opens only when evaluate content is present and the activity is not
                // finishing.
                if (response != null && response.data != null && response.data.evaluate != null && !isFinishing()) {
                    // After state is saved, a committed fragment transaction throws, so the data
                    // waits in pendingData for onResumeFragments.
                    if (getSupportFragmentManager().isStateSaved()) {
                        pendingData = response.data;
                    } else {
                        showEvaluation(oid, response.data);
                    }
                }
            }

            // Errors show nothing; the page keeps only its title and pay status.
            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
            }
        });
    }

    private void showPayStatus(String paidOid, String text) {
        // A null oid or another order's id leaves the text unchanged.
        if (oid != null && oid.equals(paidOid)) {
            ((TextView) findViewById(R.id.trip_end_pay)).setText(text);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // pendingData is cleared before showing, so a later resume cannot open the dialog twice.
        if (pendingData != null) {
            NTripEndResponse.Data data = pendingData;
            pendingData = null;
            showEvaluation(oid, data);
        }
    }

    @Override
    protected void onDestroy() {
        PayServiceProviderImpl.listeners.remove(payListener);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    private void showEvaluation(String oid, NTripEndResponse.Data data) {
        // Passed as arguments so the dialog keeps them when it is recreated; the evaluate content
        // goes as a Serializable.
        Bundle args = new Bundle();
        args.putInt("is_evaluated", data.isEvaluated);
        args.putString("order_id", oid);
        args.putSerializable("data_evaluate", data.evaluate);
        DialogEvaluateFragment dialog = new DialogEvaluateFragment();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "evaluate");
    }
}
