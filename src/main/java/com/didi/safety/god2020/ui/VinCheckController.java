package com.didi.safety.god2020.ui;

import android.content.Context;

/** The VIN/rule check on a card's result page: goes on when the car passes, else shows the rule. */
public class VinCheckController {
    final Context context;
    final CollectPage page;

    public VinCheckController(CollectPage page) {
        this.page = page;
        this.context = page.hostActivity;
    }

    void onCheckPassed() {
        page.proceed();
    }

    void showRuleDialog(String title, String body) {
        CollectPage.access$15900(page, title, body);
    }
}
