/*
 * VinQueryCallback installs this after a successful VIN query; a click calls
 * CollectPage.access$14400 with the activity and 5.
 */
package com.didi.safety.god2020.ui;

import android.view.View;

class VinRetryClickListener implements View.OnClickListener {

    private final VinQueryCallback callback;

    VinRetryClickListener(VinQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CollectPage.access$14400(callback.listener.activity, 5);
    }
}
