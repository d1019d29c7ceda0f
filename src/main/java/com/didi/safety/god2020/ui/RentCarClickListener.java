/*
 * RuleCheckCallback binds this to the secondary button for error 100011. A click tags "RENTCAR"
 * through CollectPage.access$15800 and opens the rentCarUrl from the callback's response data. It
 * then finishes the host activity and reports result code 106.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.support.ResultNotifier;
import com.didi.safety.god.support.UrlLauncher;

class RentCarClickListener implements View.OnClickListener {

    private final RuleCheckCallback callback;

    RentCarClickListener(RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CollectPage.access$15800(callback.listener.activity, "RENTCAR");
        UrlLauncher.open(((X1RuleCheckResp2)callback.data).rentCarUrl);
        callback.listener.activity.hostActivity.finish();
        ResultNotifier.getInstance().notifyResult(106, "暂不支持公司车辆");
    }
}
