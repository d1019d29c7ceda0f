/*
 * Click handler that first records a click through the tracking helper, then hands the click on to
 * the activity's action handler.
 */
package com.sdk.address.address.view;

import android.view.View;

import com.sdk.address.address.AddressTrack;

class AddressActivityClosure7 implements View.OnClickListener {

    final AddressActivity activity;

    AddressActivityClosure7(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddressTrack.trackClick();
        activity.onActionClick();
    }
}
