/*
 * When clicked, tags "RENTCAR" through CollectPage.access$15800 and opens the rentCarUrl of the
 * owner's data, read as an X1RuleCheckResp2, through UrlLauncher. Only then does it finish the
 * host activity and report result code 106 through ResultNotifier.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.support.ResultNotifier;
import com.didi.safety.god.support.UrlLauncher;

class DialogRentCarClickListener implements View.OnClickListener {

    private final RuleCheckResultCallback owner;

    DialogRentCarClickListener(RuleCheckResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CollectPage.access$15800(owner.activity, "RENTCAR");
        UrlLauncher.open(((X1RuleCheckResp2)owner.data).rentCarUrl);
        owner.activity.hostActivity.finish();
        ResultNotifier.getInstance().notifyResult(106, "暂不支持公司车辆");
    }
}
