/*
 * RuleCheckCallback binds this to the primary button for error 100011; a click calls
 * CollectPage.access$14400 with the activity and 8.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class RedetectStep8ClickListener implements View.OnClickListener {

    private final RuleCheckCallback callback;

    RedetectStep8ClickListener(RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CollectPage.access$14400(callback.listener.activity, 8);
    }
}
