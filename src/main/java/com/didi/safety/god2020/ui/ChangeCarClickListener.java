/*
 * RuleCheckCallback binds this to the primary button for error 100009; a click tags "CHANGECAR"
 * through CollectPage.access$15800, finishes the host activity and reports result code 104 through
 * ResultNotifier.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.support.ResultNotifier;

class ChangeCarClickListener implements View.OnClickListener {

    private final RuleCheckCallback callback;

    ChangeCarClickListener(RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CollectPage.access$15800(callback.listener.activity, "CHANGECAR");
        callback.listener.activity.hostActivity.finish();
        ResultNotifier.getInstance().notifyResult(104, "车型不符合规则，换车绑定");
    }
}
