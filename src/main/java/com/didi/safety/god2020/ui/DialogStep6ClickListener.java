/*
 * When clicked, calls CollectPage.access$14400 with the owner's activity and the value 6; it
 * finishes nothing and reports nothing.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class DialogStep6ClickListener implements View.OnClickListener {

    private final RuleCheckResultCallback owner;

    DialogStep6ClickListener(RuleCheckResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CollectPage.access$14400(owner.activity, 6);
    }
}
