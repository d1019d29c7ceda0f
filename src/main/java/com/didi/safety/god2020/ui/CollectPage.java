package com.didi.safety.god2020.ui;

import android.app.AlertDialog;
import android.text.Html;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.R;
import com.didi.safety.god.http.Card;
import com.didi.safety.god.http.EventTracker;
import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.support.ResultNotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * The capture page of one card: its host activity, the card, and what follows the server checks
 * (go on, capture again from a step, or show the rule tip).
 */
public class CollectPage {
    public final FragmentActivity hostActivity;
    public final Card card;
    int redetectCount;
    private final Runnable capture;

    /** {@code capture} (re)starts capturing the card. */
    public CollectPage(FragmentActivity hostActivity, Card card, Runnable capture) {
        this.hostActivity = hostActivity;
        this.card = card;
        this.capture = capture;
    }

    static void access$14400(CollectPage page, int code) {
        page.recapture(code);
    }

    static void access$15800(CollectPage page, String action) {
        page.logAction(action);
    }

    static void access$15900(CollectPage page, String title, String msg) {
        page.showTipDialog(title, msg);
    }

    /** The card passed the checks: the flow ends with success. */
    void proceed() {
        logAction("PROCEED");
        hostActivity.finish();
        ResultNotifier.getInstance().notifyResult(ResponseCallback.SUCCESS, "success");
    }

    private void recapture(int code) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("cmd", "RECAPTURE");
        objectMap.put("code", code);
        objectMap.put("collectType", card.getCardName());
        EventTracker.track(objectMap);
        capture();
    }

    /** (Re)starts capturing the card. */
    protected void capture() {
        capture.run();
    }

    private void logAction(String action) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("cmd", action);
        objectMap.put("collectType", card.getCardName());
        EventTracker.track(objectMap);
    }

    private void showTipDialog(String title, String msg) {
        new AlertDialog.Builder(hostActivity)
                .setTitle(title)
                .setMessage(Html.fromHtml(msg == null ? "" : msg))
                .setPositiveButton(R.string.safety_god_redetect_btn_text, (dialog, which) -> recapture(4))
                .show();
    }
}
