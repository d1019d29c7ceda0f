/*
 * Like ChangeCarClickListener, but the activity comes from a RuleCheckResultCallback: a click tags
 * "CHANGECAR", finishes the host activity, then reports result code 104 with a fixed message.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.support.ResultNotifier;

class ChangeCarDialogClickListener implements View.OnClickListener {

    private final RuleCheckResultCallback owner;

    ChangeCarDialogClickListener(RuleCheckResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CollectPage.access$15800(owner.activity, "CHANGECAR");
        owner.activity.hostActivity.finish();
        ResultNotifier.getInstance().notifyResult(104, "车型不符合规则，换车绑定");
    }
}
