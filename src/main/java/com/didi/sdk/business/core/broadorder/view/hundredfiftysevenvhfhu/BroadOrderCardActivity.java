/*
 * Card page for the shown broadcast order. It reads the order from BroadOrderManager rather than
 * from its intent, and binds again on each new start. Grab sends strive. Close refuses the order,
 * clears the cache and dismisses the popup. The page listens for ACTION_POPUP_DISMISS to finish.
 * It listens for ACTION_STRIVE_RESULT to replace its text with the taken or cancelled text for its
 * own order. It unregisters in onDestroy.
 */
package com.didi.sdk.business.core.broadorder.view.hundredfiftysevenvhfhu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.business.api.SecurityReportService;
import com.didi.sdk.business.api.TTService;
import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.R;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.foundation.tools.BroadcastHelper;

/**
 * 播单卡片：展示当前播单，可抢单或不抢；该单被抢走或取消时展示其卡片文案，弹窗关闭（进入服务等）时关闭
 */
public class BroadOrderCardActivity extends Activity {

    /**
     * Kept here because the manager clears its shown order when a result arrives, and the page
     * still needs the order to match that result.
     */
    private BroadOrder mOrder;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Dismiss is checked first. Any other action received is read as a result.
            if (BroadOrderManager.ACTION_POPUP_DISMISS.equals(intent.getAction())) {
                finish();
                return;
            }
            BroadOrderStriveResult result = (BroadOrderStriveResult) intent.getSerializableExtra(BroadOrderManager.PARAM_STRIVE_RESULT);
            // Intents without a result, and results for another order, are ignored.
            if (mOrder != null && result != null && result.mOid.equals(mOrder.mOid)) {
                showResult(result.mCancelled);
            }
        }
    };

    public static void start(Context context) {
        // SINGLE_TOP sends a repeat start to onNewIntent on the open page instead of opening a
        // second one. NEW_TASK allows starting from the application context.
        context.startActivity(new Intent(context, BroadOrderCardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_broadorder_activity_card);
        // Grab leaves the page open. The outcome arrives later as a broadcast or through the
        // success path.
        findViewById(R.id.broad_order_grab).setOnClickListener(v -> BroadOrderManager.getInstance().strive(mOrder));
        findViewById(R.id.broad_order_close).setOnClickListener(v -> {
            // Refusing reports to the security service, drops the cached order and clears the
            // shown one. The dismiss broadcast also reaches this page, which is already finishing.
            SecurityReportService.getInstance().onRefuseOrder(mOrder.mOid);
            BroadOrderManager.getInstance().getOrderCache().clear();
            BroadOrderManager.getInstance().getPopupManager().dismiss();
            finish();
        });
        // Registered before bind, which may finish the page at once when no order is shown.
        BroadcastHelper.register(mReceiver, BroadOrderManager.ACTION_POPUP_DISMISS, BroadOrderManager.ACTION_STRIVE_RESULT);
        bind();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        bind();
    }

    private void bind() {
        // A null shown order, for example after a result or a dismiss, closes the page instead of
        // binding.
        mOrder = BroadOrderManager.getInstance().getOrder();
        if (mOrder == null) {
            finish();
            return;
        }
        // Each bind reports a join, so every new intent reports again.
        SecurityReportService.getInstance().onGrabOrderJoin(mOrder.mOid);
        ((TextView) findViewById(R.id.broad_order_title)).setText(mOrder.mPlayTxt);
        ((TextView) findViewById(R.id.broad_order_subtitle)).setText(null);
        // Shows the grab button again after showResult hid it, for a new order on the same page.
        findViewById(R.id.broad_order_grab).setVisibility(View.VISIBLE);
    }

    /** 被抢走（抢单失败）或乘客取消：卡片文案与播报 */
    private void showResult(boolean cancelled) {
        ((TextView) findViewById(R.id.broad_order_title)).setText(
                cancelled ? BroadOrderCancelApolloText.getTitle(this) : BroadOrderStrivedApolloText.getTitle(this));
        ((TextView) findViewById(R.id.broad_order_subtitle)).setText(
                cancelled ? BroadOrderCancelApolloText.getSubtitle(this) : BroadOrderStrivedApolloText.getSubtitle(this));
        // The same flag chooses the title, subtitle and spoken text from the cancelled set or the
        // taken set.
        TTService.getInstance().speak(cancelled ? BroadOrderCancelApolloText.getTts(this) : BroadOrderStrivedApolloText.getTts(this));
        findViewById(R.id.broad_order_grab).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so the receiver does not outlive the page.
        BroadcastHelper.unregister(mReceiver);
        super.onDestroy();
    }
}
