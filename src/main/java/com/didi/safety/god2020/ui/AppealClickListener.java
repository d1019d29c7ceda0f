/*
 * When clicked, passes the tag "CARAPPEALING" to CollectPage.access$15800, finishes the host
 * activity, then reports result code 105 with a fixed message through ResultNotifier.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.support.ResultNotifier;

class AppealClickListener implements View.OnClickListener {

    private final RuleCheckCallback callback;

    AppealClickListener(RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CollectPage.access$15800(callback.listener.activity, "CARAPPEALING");
        callback.listener.activity.hostActivity.finish();
        ResultNotifier.getInstance().notifyResult(105, "车型申诉中");
    }
}
