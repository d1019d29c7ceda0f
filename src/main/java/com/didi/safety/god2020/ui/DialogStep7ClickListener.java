/*
 * When clicked, calls CollectPage.access$14400 with the owner's activity and the value 7; it
 * finishes nothing and reports nothing.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class DialogStep7ClickListener implements View.OnClickListener {

    private final RuleCheckResultCallback owner;

    DialogStep7ClickListener(RuleCheckResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CollectPage.access$14400(owner.activity, 7);
    }
}
