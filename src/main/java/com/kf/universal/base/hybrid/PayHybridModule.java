/*
 * Handles calls from a hybrid web page through the JS bridge and turns each one into an activity
 * result. Every handler builds an Intent, sets it as RESULT_OK on the container's activity and
 * finishes that activity. Coupon selection and cancellation share the mTicketId and
 * selectBestCombination fields, which they set before finishWithResult reads both into the result.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.JsInterface;
import com.didi.onehybrid.jsbridge.JsCallback;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

public class PayHybridModule extends BaseHybridModule {
    public static final String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();


    private String mTicketId;

    public PayHybridModule(HybridableContainer hybridableContainer) {
        super(hybridableContainer);
    }

    @JsInterface(value = "selectedCoupon")
    public void selectedCoupon(JSONObject jsonObject, JsCallback wvJsBridge) {
        // optString yields an empty string and optInt yields 0 when the key is absent, so a
        // payload without coupon_id sends the same empty id that cancelSelectedCoupon sends.
        mTicketId = jsonObject.optString("coupon_id");
        selectBestCombination = jsonObject.optInt("select_best_combination");
        finishWithResult();
    }

    @JsInterface(value = "cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject jsonObject, JsCallback wvJsBridge) {
        // selectBestCombination is left untouched, so the result carries its current value: 0
        // unless selectedCoupon set it earlier.
        mTicketId = "";
        finishWithResult();
    }

    // select best combination
    private int selectBestCombination = 0;

    @JsInterface(value = "selectDeduction")
    public void selectDeduction(JSONObject jsonObject, JsCallback wvJsBridge) {
        Intent intent = new Intent();
        // The whole payload is forwarded unparsed as a single string extra.
        intent.putExtra("param_change_dachejin", jsonObject.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @JsInterface(value = "refreshPayInfo")
    public void refreshPayInfo(JSONObject jsonObject, JsCallback wvJsBridge) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);

        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}
