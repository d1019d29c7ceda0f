/*
 * Handles the VIN query started by VinQueryClickListener, closing its loading dialog in both
 * outcomes. On success it relabels the button and shows the car info. It also copies brandId and
 * seriesId from the response into the listener's uploadResp.
 */
package com.didi.safety.god2020.ui;

import android.text.Html;
import android.text.TextUtils;

import com.didi.safety.god.R;
import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.VinAnalizeResp2;

class VinQueryCallback extends ResponseCallback<SafetyResponse2<VinAnalizeResp2>, VinAnalizeResp2> {

    final VinQueryClickListener listener;

    VinQueryCallback(VinQueryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(VinAnalizeResp2 result) {
        listener.loadingDialog.dismiss();
        listener.button.setText(R.string.safety_god_x1_btn_text_step1);
        // After a successful query the button stops querying again: its listener becomes
        // VinRetryClickListener, which calls CollectPage.access$14400 with 5.
        listener.button.setOnClickListener(new VinRetryClickListener(this));
        if (result != null) {
            // An empty carInfo keeps the previous text shown; a null result changes neither the
            // text nor the ids.
            if(!TextUtils.isEmpty(result.carInfo)) {
                listener.carInfoView.setText(Html.fromHtml(result.carInfo));
            }
            listener.uploadResp.brandId = result.brandId;
            listener.uploadResp.seriesId = result.seriesId;
        }
    }

    @Override
    public void onFailed(int errNo, String errMsg) {
        // The button keeps VinQueryClickListener, so another tap sends the query again.
        listener.loadingDialog.dismiss();
    }
}
