package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.hundredfiftyseveneikbjg;

import com.didi.sdk.business.api.hundredfiftysevendprrs;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

public class NormalViewController extends hundredfiftyseventvcoeg_2 {

    public NormalViewController(Context context, hundredfiftyseveneikbjg fm) {
        super(context, fm);
    }

    @Override
    public void onCreate(View root, com.peltelin.driver.order_serving.serving.hundredfiftysevenvhfhu_2 controller) {
        super.onCreate(root, controller);
        hundredfiftysevendprrs.hundredfiftyseventvcoeg().hundredfiftysevencgkpfkod("NormalViewController onCreate");
    }

    @Override
    protected void onBindOrder(NOrderInfo model, Bundle bundle) {
        super.onBindOrder(model, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hundredfiftysevendprrs.hundredfiftyseventvcoeg().hundredfiftysevencgkpfkod("NormalViewController onDestroy");
    }
}
