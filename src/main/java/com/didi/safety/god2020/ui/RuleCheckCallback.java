/*
 * Handles the X1 rule check response for RuleCheckClickListener, reports each outcome to
 * ApiReporter through the params map and closes the loading dialog. On success the page moves on.
 * On failure, title and body come from the response data. For four error codes it either rewires
 * the listener's title, body and two buttons, or passes title and body to
 * CollectPage.access$15900.
 */
package com.didi.safety.god2020.ui;

import android.text.Html;

import com.didi.safety.god.R;
import com.didi.safety.god.http.ApiReporter;
import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.util.DebugLog;

import java.util.Map;

class RuleCheckCallback extends ResponseCallback<SafetyResponse2<X1RuleCheckResp2>, X1RuleCheckResp2> {

    /**
     * Package-visible so the button listeners created here can reach the activity and views
     * through callback.listener.
     */
    final RuleCheckClickListener listener;
    private final Map params;

    RuleCheckCallback(RuleCheckClickListener listener, Map params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void onSuccess(X1RuleCheckResp2 result) {
        // Success is reported as apiCode 100000 with code 1 before the dialog closes and proceed()
        // runs.
        params.put("apiCode", 100000);
        params.put("code", 1);
        ApiReporter.report(params);
        listener.loadingDialog.dismiss();
        listener.activity.proceed();
    }

    @Override
    public void onFailed(int errNo, String errMsg) {
        DebugLog.log("x1RuleCheck onFailed, code===" + errNo + ", msg=" + errMsg);
        // Network errors set only code 3; the map built per click holds no apiCode, so that report
        // has none, while other failures carry errNo as apiCode with code 2.
        if (isNetworkError(errNo)) {
            params.put("code", 3);
        }
        else {
            params.put("apiCode", errNo);
            params.put("code", 2);
        }
        params.put("errMsg", errMsg);
        ApiReporter.report(params);

        listener.loadingDialog.dismiss();
        // When data is null, title and body stay empty strings, so the log line and the setText
        // calls below get text rather than a missing response.
        String title = "", body = "";
        if (data != null) {
            title = ((X1RuleCheckResp2) data).title;
            body = ((X1RuleCheckResp2) data).body;
        }
        DebugLog.log("x1RuleCheck, title===" + title + ", body=" + body);

        // Error 100009 pairs change-car (primary) with redetect 6 (secondary); 100010 pairs
        // redetect 7 with appeal; 100011 pairs redetect 8 with rent car. Any other code leaves the
        // views as they were after reporting.
        if (errNo == 100009) {
            listener.titleView.setText(title);
            listener.bodyView.setText(Html.fromHtml(body));
            listener.primaryButton.setText("换车绑定");
            listener.primaryButton.setOnClickListener(new ChangeCarClickListener(this));
            listener.secondaryButton.setText(R.string.safety_god_redetect_btn_text);
            listener.secondaryButton.setOnClickListener(new RedetectStep6ClickListener(this));
        }
        else if (errNo == 100010) {
            listener.titleView.setText(title);
            listener.bodyView.setText(Html.fromHtml(body));
            listener.primaryButton.setText(R.string.safety_god_redetect_btn_text);
            listener.primaryButton.setOnClickListener(new RedetectStep7ClickListener(this));
            listener.secondaryButton.setText("继续提交");
            listener.secondaryButton.setOnClickListener(new AppealClickListener(this));
        }
        else if (errNo == 100011) {
            listener.titleView.setText(title);
            listener.bodyView.setText(Html.fromHtml(body));
            listener.primaryButton.setText(R.string.safety_god_redetect_btn_text);
            listener.primaryButton.setOnClickListener(new RedetectStep8ClickListener(this));
            listener.secondaryButton.setText("租车/购车加盟");
            listener.secondaryButton.setOnClickListener(new RentCarClickListener(this));
        }
        else if (errNo == 100008) {
            // Error 100008 leaves these views alone and hands title and body to
            // CollectPage.access$15900.
            CollectPage.access$15900(listener.activity, title, body);
        }
    }
}
