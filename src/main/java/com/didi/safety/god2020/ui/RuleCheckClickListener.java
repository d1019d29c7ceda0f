/*
 * Starts the X1 rule check when its button is clicked. It shows the loading dialog, tags "SUBMIT"
 * through CollectPage.access$15800, builds a report map and sends brandId and seriesId to
 * RequestManager. Its package-visible fields are read by RuleCheckCallback, which dismisses the
 * dialog and rewrites the title, body and button views.
 */
package com.didi.safety.god2020.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god2020.net.RequestManager;
import com.didi.sdk.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class RuleCheckClickListener implements View.OnClickListener {

    final CollectPage activity;
    final LoadingDialog loadingDialog;
    final UploadResp2 uploadResp;
    final TextView titleView;
    final TextView bodyView;
    final Button primaryButton;
    final Button secondaryButton;

    public RuleCheckClickListener(final CollectPage activity, LoadingDialog loadingDialog,
                           UploadResp2 uploadResp, TextView titleView, TextView bodyView, Button primaryButton, Button secondaryButton) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.uploadResp = uploadResp;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public void onClick(View view) {
        loadingDialog.show(activity.hostActivity.getSupportFragmentManager(), "loading");
        CollectPage.access$15800(activity, "SUBMIT");
        // A fresh map on each click, so report keys from an earlier attempt never carry over;
        // RuleCheckCallback adds its result keys to it.
        Map params = new HashMap();
        params.put("cmd", "X1RuleCheck");
        params.put("collectType", activity.card.getCardName());
        // brandId and seriesId are read from uploadResp at click time, not at construction, so
        // values written into that object later are the ones sent.
        RequestManager.getInstance().checkX1Rule(uploadResp.brandId, uploadResp.seriesId,
                new RuleCheckCallback(this, params));
    }
}
