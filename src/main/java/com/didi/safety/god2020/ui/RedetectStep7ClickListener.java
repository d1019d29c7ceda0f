/*
 * RuleCheckCallback binds this to the primary button for error 100010; a click calls
 * CollectPage.access$14400 with the activity and 7.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class RedetectStep7ClickListener implements View.OnClickListener {

    private final RuleCheckCallback callback;

    RedetectStep7ClickListener(RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CollectPage.access$14400(callback.listener.activity, 7);
    }
}
