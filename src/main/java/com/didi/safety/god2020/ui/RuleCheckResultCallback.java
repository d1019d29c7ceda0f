package com.didi.safety.god2020.ui;

import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.X1RuleCheckResp2;

/** A rule-check answer handled for a capture page; the dialog listeners read the page and the answer's data. */
abstract class RuleCheckResultCallback extends ResponseCallback<SafetyResponse2<X1RuleCheckResp2>, X1RuleCheckResp2> {
    final CollectPage activity;

    RuleCheckResultCallback(CollectPage activity) {
        this.activity = activity;
    }
}
