/*
 * Reads its activity from a RuleCheckResultCallback; a click tags "CARAPPEALING" through
 * CollectPage.access$15800, finishes the host activity and reports result code 105 through
 * ResultNotifier.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

import com.didi.safety.god.support.ResultNotifier;

class DialogAppealClickListener implements View.OnClickListener {

    private final RuleCheckResultCallback owner;

    DialogAppealClickListener(RuleCheckResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CollectPage.access$15800(owner.activity, "CARAPPEALING");
        owner.activity.hostActivity.finish();
        ResultNotifier.getInstance().notifyResult(105, "车型申诉中");
    }
}
