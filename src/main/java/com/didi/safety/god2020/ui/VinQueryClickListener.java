/*
 * Queries the VIN held in uploadResp when its button is clicked. It shows the loading dialog, tags
 * "CLICKREGETVIN" through CollectPage.access$15800 and hands RequestManager a VinQueryCallback
 * that wraps this listener. Through the package-visible fields, that callback reaches the dialog,
 * button, car-info view and uploadResp.
 */
package com.didi.safety.god2020.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god2020.net.RequestManager;
import com.didi.sdk.view.dialog.LoadingDialog;

public class VinQueryClickListener implements View.OnClickListener {

    final CollectPage activity;
    final LoadingDialog loadingDialog;
    final UploadResp2 uploadResp;
    final Button button;
    final TextView carInfoView;

    public VinQueryClickListener(final CollectPage activity, LoadingDialog loadingDialog, UploadResp2 uploadResp, Button button, TextView carInfoView) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.uploadResp = uploadResp;
        this.button = button;
        this.carInfoView = carInfoView;
    }

    @Override
    public void onClick(View v) {
        loadingDialog.show(activity.hostActivity.getSupportFragmentManager(), "loading");
        CollectPage.access$15800(activity, "CLICKREGETVIN");
        // Incremented on every click before the request is sent, so failed queries count too; two
        // taps, one of them failing, raise redetectCount by 2.
        activity.redetectCount++;
        RequestManager.getInstance().queryVin(uploadResp.vin, new VinQueryCallback(this));
    }
}
