/*
 * When clicked, calls proceed() on the activity held by the owning RuleCheckResultCallback, with
 * no tag and no result report.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    private final RuleCheckResultCallback owner;

    ExitClickListener(RuleCheckResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.proceed();
    }
}
