/*
 * Shows the address layout and owns a broadcast receiver, which it unregisters when the activity
 * is destroyed.
 */
package com.sdk.address.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sdk.address.R;
import com.sdk.address.fastframe.BaseActivity;

public class ReportPoiActivity extends BaseActivity {
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poi_one_address_activity_address);
    }

    public void loadContentView(Bundle savedInstanceState) {
    }

    /**
     * Swallows the IllegalArgumentException Android throws for a receiver that is not registered,
     * then clears the field so a second call does nothing.
     */
    private void unregisterReceiverSafely() {
        if (this.receiver != null) {
            try {
                unregisterReceiver(this.receiver);
            } catch (IllegalArgumentException e) {
            }
            this.receiver = null;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiverSafely();
    }
}
