package com.didi.safety.shannon.detection;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.R;
import com.didi.safety.god.http.Card;
import com.didi.safety.god.manager.DoorGodManager;
import com.didi.safety.god.manager.GodSdk;
import com.didi.safety.god.task.CardUtils;
import com.didi.safety.god.ui.DetectionView;
import com.didi.safety.god.ui.ImageDetector;

/**
 * Base of a Shannon (screen card) capture page: the card, its detection view, the detection's state and mode,
 * and how the page ends (finished with the card, or left).
 */
public abstract class ShannonDetectionBase implements View.OnClickListener {
    protected final FragmentActivity activity;
    protected final View statusBar;
    protected final View cancelLayout;
    protected final DetectionView detectionView;
    protected final Card card;
    /** What the page asks the user to capture. */
    protected final String cardTitle;
    protected int state;
    protected int mode;

    public ShannonDetectionBase(FragmentActivity activity, View statusBar, View cancelLayout,
                                DetectionView detectionView, Card card) {
        this.activity = activity;
        this.statusBar = statusBar;
        this.cancelLayout = cancelLayout;
        this.detectionView = detectionView;
        this.card = card;
        this.cardTitle = TextUtils.isEmpty(card.getCardImgDesc())
                ? CardUtils.getDefaultDesc(CardUtils.getAlgoType(card.getCardName())) : card.getCardImgDesc();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_layout) {
            finishPage();
            exitPage();
        }
    }

    /** Stops detecting before the page shows something else. */
    protected void resetView() {
        detectionView.stopDetect();
    }

    protected void releaseCamera() {
        detectionView.release();
    }

    protected boolean isOcrEnabled() {
        return GodSdk.getInstance().getConfig().ocrEnabled;
    }

    /** The card is captured and uploaded: the flow ends with success (after OCR, that reports it). */
    protected void notifyFinish() {
        if (!isOcrEnabled()) {
            GodSdk.getInstance().reportResult(100000, "success", null);
            activity.finish();
        }
    }

    protected void finishPage() {
        activity.finish();
    }

    /** The user left the flow: the JS page is told. */
    protected void exitPage() {
        DoorGodManager.getInstance().quit();
    }

    public void onResultUri(Uri uri) {
    }

    public void onStop() {
        detectionView.pause();
    }

    public void onStateChanged(int state) {
        this.state = state;
    }

    public void onStatusChanged(int e, boolean illegal) {
    }

    /** The detection view recorded the card (picture, lighted and best pictures, video). */
    public void onRecordFinished(DetectionView.PictureInfo picInfo, DetectionView.PictureInfo lightedPicInfo,
                                 DetectionView.PictureInfo bestPicInfo, DetectionView.VideoInfo videoInfo,
                                 ImageDetector.DetectionResult result, boolean uploadFinish, int state, int mode) {
        detectionView.stopDetect();
    }
}
