/*
 * Click handler that opens map-based point choosing on the given activity, passing one event name
 * when the activity is in recommend mode and a different one otherwise.
 */
package com.sdk.address.address.view;

import android.view.View;

class AddressActivityClosure6 implements View.OnClickListener {

    final AddressActivity activity;

    AddressActivityClosure6(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String cancelBtnEventName = "";
        // 推荐结果阶段与联想结果阶段使用不同的事件名
        if (activity.isRecommendMode) {
            cancelBtnEventName = "rec_map_choose_t";
        }
        else {
            cancelBtnEventName = "sug_map_choose_t";
        }
        activity.openMapChoose(cancelBtnEventName);
    }
}
