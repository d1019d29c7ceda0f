package com.didi.safety.god2020.presenter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.R;
import com.didi.safety.god.http.Card;
import com.didi.safety.god.manager.DoorGodManager;
import com.didi.safety.god.manager.GodManager;
import com.didi.safety.god.task.CardUtils;
import com.didi.safety.god.ui.CardDetection;
import com.didi.safety.god2020.ui.CollectPage;
import com.didi.sec.algo.DetectResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/**
 * Base of a door-god capture page: the card and its type, the capture engine, starting / stopping the capture,
 * and how the flow ends (cancelled, no camera, uploaded).
 */
public abstract class BaseDetectPresenter extends CollectPage implements View.OnClickListener, CardDetection.Callback {
    protected final FragmentActivity activity;
    protected final View layoutView;
    protected final View previewView;
    protected final CardDetection detection;
    protected final Card card;
    /** The detector's algo type of the card (8 the car photo). */
    protected final int cardType;
    protected final String cardTitle;
    protected final boolean isNewDoorGod;
    protected int pictureWidth;
    protected int pictureHeight;

    public BaseDetectPresenter(FragmentActivity activity, View layoutView, View previewView,
                               CardDetection detection, Card card) {
        super(activity, card, null);
        this.activity = activity;
        this.layoutView = layoutView;
        this.previewView = previewView;
        this.detection = detection;
        this.card = card;
        this.cardType = card.getAlgoType() != null ? card.getAlgoType() : CardUtils.getAlgoType(card.getCardName());
        this.cardTitle = TextUtils.isEmpty(card.getCardImgDesc()) ? CardUtils.getDefaultDesc(cardType) : card.getCardImgDesc();
        this.isNewDoorGod = GodManager.getInstance().getConfig().newDoorGod;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_layout) {
            activity.finish();
            GodManager.getInstance().finishWithError(100, "Cancel");
        }
    }

    /** Shows the capture page and starts capturing; without a camera the flow ends with 109. */
    public void startDetection() {
        activity.setContentView(layoutView);
        if (!detection.start(this)) {
            activity.finish();
            GodManager.getInstance().finishWithError(109, "相机不可用");
        }
    }

    /** Capturing again after a server check: from a clean state. */
    @Override
    protected void capture() {
        resetState();
        if (isNewDoorGod) startNewDetection(); else startDetection();
    }

    /** The new door-god capture: the same page and engine. */
    public void startNewDetection() {
        startDetection();
    }

    protected void stopDetection() {
        detection.stop();
    }

    protected void resetDetection() {
        detection.stop();
    }

    protected void resetState() {
        pictureWidth = 0;
        pictureHeight = 0;
    }

    /** Closes the local-picture progress dialog, if it shows. */
    protected void hideProgress() {
        Fragment progress = activity.getSupportFragmentManager().findFragmentByTag("progress");
        if (progress instanceof DialogFragment) {
            ((DialogFragment) progress).dismissAllowingStateLoss();
        }
    }

    protected boolean needOcr() {
        return GodManager.getInstance().getConfig().needOcr;
    }

    /** The card is uploaded: without OCR the flow ends here with success (else the OCR answer ends it). */
    protected void onUploadFinished() {
        if (needOcr()) {
            return;
        }
        activity.finish();
        JSONObject result = new JSONObject();
        try {
            result.put("code", 100000);
            result.put("message", "success");
        } catch (JSONException ignored) {
        }
        DoorGodManager.getInstance().quitAndCallback(result);
    }

    public void onLocalPicturePicked(Uri uri) {
        stopDetection();
    }

    @Override
    public void onWrongCardDetected() {
    }

    @Override
    public void onNoGoodQuality(int reason) {
    }

    protected void onDetectTimeout() {
        resetDetection();
    }

    /** A picked picture as a capture: its JPEG, the card's box and scores from the detector. */
    protected CardDetection.PicInfo buildPicInfo(DetectResult result, Bitmap bitmap) {
        CardDetection.PicInfo info = new CardDetection.PicInfo();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        info.imageData = out.toByteArray();
        info.x1 = result.x1;
        info.y1 = result.y1;
        info.x2 = result.x2;
        info.y2 = result.y2;
        info.qualityScore = result.score;
        info.blurScore = result.blurScore;
        info.reflectionScore = result.reflectionScore;
        pictureWidth = bitmap.getWidth();
        pictureHeight = bitmap.getHeight();
        return info;
    }
}
