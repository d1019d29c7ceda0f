/*
 * Concrete view controller that keeps all behaviour of its base class and only adds log lines
 * after creation and destruction.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.didi.sdk.business.api.LogService;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

public class NormalViewController extends BaseViewController {

    public NormalViewController(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public void onCreate(View root, com.peltelin.driver.order_serving.serving.ServingController controller) {
        // Base setup runs first, so the log line is written only after it returns without
        // throwing.
        super.onCreate(root, controller);
        LogService.getInstance().info("NormalViewController onCreate");
    }

    @Override
    protected void onBindOrder(NOrderInfo model, Bundle bundle) {
        // Hands the order and bundle unchanged to the base class and adds nothing.
        super.onBindOrder(model, bundle);
    }

    @Override
    public void onDestroy() {
        // Base teardown completes before the destroy log line is written.
        super.onDestroy();
        LogService.getInstance().info("NormalViewController onDestroy");
    }
}
