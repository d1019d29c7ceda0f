/*
 * Drives a card photo capture screen: an optional guide page, then a live detection page backed by
 * a DetectionView, swapping the activity's whole content view between the two. A subclass builds
 * it, calls start(listener), and then forwards activity lifecycle calls (onPause, onForeground,
 * onStop, onExit). The integer detectState, set as pages change and as detection callbacks arrive,
 * decides which touches, back presses and pause/resume steps take effect. Voice and torch toggles
 * are shared by both pages, written to the "safety_god_prefs" store and reported as events. When
 * detection recognizes a card, a countdown animation runs over the detect page.
 */
package com.didi.safety.shannon.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.didi.safety.god.R;
import com.didi.safety.god.http.Card;
import com.didi.safety.god.http.HttpReporter;
import com.didi.safety.god.manager.SafetyGodManager;
import com.didi.safety.god.util.DebugLog;
import com.didi.safety.god.util.SoundPlayer;
import com.didi.safety.god.task.CardUtils;
import com.didi.safety.god.ui.DetectRectHelper;
import com.didi.safety.god.ui.DetectionError;
import com.didi.safety.god.ui.DetectionView;
import com.didi.safety.god.ui.HollowEffectView;
import com.didi.safety.god.ui.ImageDetector;
import com.didi.safety.shannon.util.ShannonTracker;
import com.didi.safety.shannon.ui.DetectFragment;
import com.didi.sdk.util.ToastHelper;
import com.didichuxing.dfbasesdk.utils.SPHelper;
import com.didichuxing.dfbasesdk.utils.UIHandler;
import com.didichuxing.saimageloader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click listener for every bound control and as the callback that startDetection
 * hands to detectionView.start(this), so both user input and detector events arrive through this
 * one object.
 */
public abstract class CardDetectionPresenter implements View.OnClickListener, DetectionView.Callback {
    /**
     * Preference keys for the two toggles; only the voice value is read back (in bindViews), while
     * torchOn starts false on each new presenter.
     */
    private static final String voiceOnKey = "voice_on";
    private static final String torchOnKey = "torch_on";

    /**
     * Values for detectState: IDLE while the guide shows, DETECTING after showDetectView or
     * resumeDetection, RECOGNIZED after onDetectStart, UPLOADING after onUploadStart.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DETECTING = 1;
    private static final int STATE_RECOGNIZED = 2;
    private static final int STATE_UPLOADING = 3;

    protected final FragmentActivity activity;
    protected final Card card;
    protected int algoType;
    /**
     * Read once from shared config; onDetectStart uses it as both the countdown's start number
     * and, times 1000, its duration in milliseconds.
     */
    private final int countdownSeconds;
    private final View guideView;
    private TextView guideTitle;
    private TextView guideInfo;
    private ImageView guideImage;
    private ImageView guideVolumeOff;

    private final View detectView;
    private FrameLayout detectRectArea;
    private ImageView detectVolumeOff;
    private View captureIcon;
    private ImageView torchOff;
    private TextView detectTitle;
    private ConstraintLayout detectRect;

    private TextView recordingCounter;
    private RelativeLayout recordingNotification;

    private FinishListener finishListener;
    private AnimatorSet countdownSet;

    protected String cardDesc;
    int stepIndex;
    int pendingIndex;
    private SPHelper prefs;
    private HollowEffectView hollowView;
    private ImageView detectionGuide;

    private int detectState;
    private boolean voiceOn;
    private boolean torchOn;
    private boolean isLastCard;

    private SoundPlayer soundPlayer;
    private ImageView focusIcon;
    /**
     * Translation from the focus icon's layout position to the last ACTION_DOWN point, computed by
     * the touch listener and applied in showFocusAtTouch.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    private final DetectionView detectionView;

    /**
     * Resolves algoType and cardDesc once: an explicit algo type on the card wins over one derived
     * from the card name, and a description that is null or only whitespace (e.g. "  " trims to
     * length 0) falls back to the default text for algoType.
     */
    public CardDetectionPresenter(FragmentActivity activity, View guideView, View detectView, DetectionView detectionView,
            Card card) {
        this.activity = activity;
        this.guideView = guideView;
        this.detectView = detectView;
        this.detectionView = detectionView;
        this.card = card;

        this.countdownSeconds = SafetyGodManager.getInstance().getConfig().countdownSeconds;
        if (card.getAlgoType() != null) {
            algoType = card.getAlgoType();
        } else {
            algoType = CardUtils.getAlgoType(card.getCardName());
        }
        if (card.getCardImgDesc() != null && card.getCardImgDesc().trim().length() > 0) {
            cardDesc = card.getCardImgDesc();
        } else {
            cardDesc = CardUtils.getDefaultDesc(algoType);
        }

        this.prefs = new SPHelper(activity, "safety_god_prefs");
        this.soundPlayer = SoundPlayer.getInstance();

        SafetyGodManager.getInstance().getConfig().guideShown = true;
    }

    /**
     * Looks up and wires the views of both pages; every method that touches a view field depends
     * on this having run, which start() ensures by calling it first. Icon resources follow config
     * styleType, with distinct sets for 1 and 4 and a default for any other value.
     */
    private void bindViews() {
        guideView.findViewById(R.id.start_capture).setOnClickListener(this);
        guideView.findViewById(R.id.back_layout).setOnClickListener(this);
        guideImage = guideView.findViewById(R.id.guide_image);
        guideTitle = guideView.findViewById(R.id.guide_title);
        guideInfo = guideView.findViewById(R.id.guide_info);
        guideVolumeOff = guideView.findViewById(R.id.volume_off);
        guideVolumeOff.setOnClickListener(this);
        // A stored voice value is cast to Boolean, with true as the default when nothing has been
        // saved.
        voiceOn = (Boolean) prefs.get(voiceOnKey, true);
        if (SafetyGodManager.getInstance().getConfig().styleType == 1) {
            guideVolumeOff.setImageResource(voiceOn ? R.drawable.safety_god_voice_on_kf : R.drawable.safety_god_voice_off_kf);
        } else if (SafetyGodManager.getInstance().getConfig().styleType == 4) {
            guideVolumeOff.setImageResource(voiceOn ? R.drawable.safety_god_voice_on_hh : R.drawable.safety_god_voice_off);
        } else {
            guideVolumeOff.setImageResource(voiceOn ? R.drawable.safety_god_voice_on : R.drawable.safety_god_voice_off);
        }

        hollowView = detectView.findViewById(R.id.shannon_detection_hollow_effect_view);
        detectTitle = detectView.findViewById(R.id.shannon_detection_title);
        detectRect = detectView.findViewById(R.id.shannon_detection_detect_rect);
        detectionGuide = detectView.findViewById(R.id.shannon_detection_guide);
        focusIcon = detectView.findViewById(R.id.detection_focus_icon);
        if (SafetyGodManager.getInstance().getConfig().styleType == 1) {
            focusIcon.setImageResource(R.drawable.safety_detection_focus_icon_kf);
        } else if (SafetyGodManager.getInstance().getConfig().styleType == 4) {
            focusIcon.setImageResource(R.drawable.safety_detection_focus_icon_hh);
        }

        detectRectArea = detectView.findViewById(R.id.shannon_detect_real_rect_area);
        detectRectArea.setOnClickListener(this);
        // Returns false in every case, so the event still reaches the area's click handling; the
        // offset stored on ACTION_DOWN is therefore ready before the click handler calls
        // showFocusAtTouch on release.
        detectRectArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (detectState != STATE_DETECTING) {
                    return false;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int focusLeft = focusIcon.getLeft();
                    int focusTop = focusIcon.getTop();
                    int w = focusIcon.getWidth();
                    int h = focusIcon.getHeight();
                    DebugLog.log("down focusIcon, left===" + focusLeft + ", w=" + w + ", top=" + focusTop + ", h=" + h);
                    // Offset makes left + offset equal touchX - w/2. Example: icon left 100, top
                    // 200, 60x60, touch at (400, 500) gives eventX 370, eventY 470 and offsets
                    // 270, 270, so the icon's center sits on the touch point in the area's
                    // coordinates.
                    float eventX = event.getX() - w / 2f;
                    float eventY = event.getY() - h / 2f;
                    DebugLog.log("down x===" + eventX + ", y=" + eventY);
                    touchOffsetX = eventX - focusLeft;
                    touchOffsetY = eventY - focusTop;
                    DebugLog.log("down transX===" + touchOffsetX + ", transY=" + touchOffsetY);
                }
                return false;
            }
        });


        recordingNotification = detectView.findViewById(R.id.shannon_recording_notification);
        recordingCounter = detectView.findViewById(R.id.shannon_recording_counter);

        detectView.findViewById(R.id.back_layout).setOnClickListener(this);
        detectView.findViewById(R.id.shannon_capture_request).setOnClickListener(this);
        detectView.findViewById(R.id.shannon_capture_request_icon).setOnClickListener(this);

        captureIcon = detectView.findViewById(R.id.shannon_capture_icon);

        detectVolumeOff = (ImageView) detectView.findViewById(R.id.shannon_volume_off);
        detectVolumeOff.setImageResource(voiceOn ? R.drawable.shannon_icon_volume_on : R.drawable.shannon_icon_volume_off);

        torchOff = (ImageView) detectView.findViewById(R.id.shannon_torch_off);
        // torchOn is still false here on a fresh presenter, so the torch icon always starts in its
        // off state.
        torchOff.setImageResource(torchOn ? R.drawable.shannon_icon_flashlight_on : R.drawable.shannon_icon_flashlinght_off);

        this.captureIcon.setVisibility(View.VISIBLE);
        this.detectVolumeOff.setVisibility(View.VISIBLE);
        this.torchOff.setVisibility(View.VISIBLE);

        this.detectVolumeOff.setOnClickListener(this);

        this.captureIcon.setOnClickListener(this);
        this.torchOff.setOnClickListener(this);
    }

    /**
     * Empty hooks; onTouchDown is called from onDetectStart and onTouchReset before opening the
     * help fragment.
     */
    private void onTouchDown() {
    }

    private void onTouchReset() {
    }


    /**
     * Sets the flag returned by isLastCard(); start() also logs it.
     */
    public void markLastCard() {
        isLastCard = true;
    }

    protected boolean isLastCard() {
        return isLastCard;
    }


    /**
     * Order matters: views are bound first, the listener stored second, then initPage picks the
     * first page, so start must precede every other public call that touches views.
     */
    public void start(FinishListener finishListener) {
        DebugLog.log("start, cardDesc====" + cardDesc + ", is last? " + isLastCard);
        bindViews();

        this.finishListener = finishListener;

        initPage();
    }

    /**
     * Used by start and refreshPage. Detection is stopped first so a rerun does not leave the
     * detector active behind the guide; the card's page switches and outline URL are copied into
     * shared config before the page is chosen.
     */
    private void initPage() {
        stopDetection();
        SafetyGodManager.getInstance().getConfig().guidePageSwitch = card.guidePageSwitch;
        SafetyGodManager.getInstance().getConfig().confirmUploadPageSwitch = card.confirmUploadPageSwitch;
        SafetyGodManager.getInstance().getConfig().outlineUrl = card.outlineUrl;
        if(card.guidePageSwitch) {
            showGuide(cardDesc, card.getCardReqContent(activity), card.getPreviewUrl());
            // Replacing the activity content view hides the detect page entirely while the guide
            // shows.
            activity.setContentView(guideView);
            detectState = STATE_IDLE;
            playSound(R.raw.safety_god_sound_step_intro);
        } else {
            startDetection();
        }
    }

    /**
     * Prepends a fixed prompt to the card description, renders the requirement text as HTML,
     * records page state 1, and loads the preview image with a placeholder only when the URL is
     * non-empty.
     */
    private void showGuide(String title, String reqContent, String imgUrl) {
        String prefix = "请拍摄";
        guideTitle.setText(prefix + title);
        guideInfo.setText(Html.fromHtml(reqContent));
        ShannonTracker.track("101012");
        SafetyGodManager.getInstance().getConfig().pageState = 1;
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.with(activity)
                    .load(imgUrl)
                    .placeholder(R.drawable.safety_preview_default)
                    .into(guideImage);
        }
    }

    /**
     * Shows the detect page (state becomes DETECTING), registers this presenter for detector
     * callbacks, hides any countdown views and shows the controls again before opening the camera.
     * A false result from openCamera shows a toast and finishes the activity; success aims the
     * hollow overlay at the detect rectangle.
     */
    void startDetection() {
        showDetectView();
        detectionView.start(this);
        recordingNotification.setVisibility(View.INVISIBLE);
        recordingCounter.setVisibility(View.INVISIBLE);
        captureIcon.setVisibility(View.VISIBLE);
        torchOff.setVisibility(View.VISIBLE);
        detectVolumeOff.setVisibility(View.VISIBLE);
        boolean ok = detectionView.openCamera(algoType, this.card.getCardName(), this.card.getPicAutoDect());
        refreshPageState(ok);
        if (ok) {
            hollowView.setTargetView(this.detectRect);
            // showFocusIcon pauses detection; in the shown code only showFocusAtTouch resumes it,
            // through a tap on the area or resumeDetection.
            showFocusIcon();
        } else {
            ToastHelper.show(activity, R.string.safety_god_open_camera_fail);
            activity.finish();
        }
    }

    /**
     * Empty hook receiving the openCamera result.
     */
    private void refreshPageState(boolean ok) {
    }

    /**
     * Swaps the frame to its red background; resumeDetection and showDetectView put the orange
     * style back.
     */
    protected void setRedRect() {
        DetectRectHelper.setRectBackground(detectRect, R.drawable.safety_detection_scanner_rect_red);
    }

    /**
     * Resets the focus icon to its layout position, loads the outline image only when outlineUrl
     * is non-null, swaps in the detect page and records page state 2.
     */
    private void showDetectView() {
        detectState = STATE_DETECTING;
        recordingNotification.setVisibility(View.INVISIBLE);
        recordingCounter.setVisibility(View.INVISIBLE);
        if (SafetyGodManager.getInstance().getConfig().styleType == 1) {
            DetectRectHelper.setRectBackground(detectRect, R.drawable.safety_detection_scanner_rect_orange_kf);
        } else if (SafetyGodManager.getInstance().getConfig().styleType == 4) {
            DetectRectHelper.setRectBackground(detectRect, R.drawable.safety_detection_scanner_rect_orange_hh);
        } else {
            DetectRectHelper.setRectBackground(detectRect, R.drawable.safety_detection_scanner_rect_orange);
        }
        focusIcon.setTranslationX(0);
        focusIcon.setTranslationY(0);

        if (card.outlineUrl != null) {
            ImageLoader.with(activity).load(card.outlineUrl).into(detectionGuide);
        }
        detectTitle.setText("请拍摄" + cardDesc);
        activity.setContentView(detectView);

        ShannonTracker.track("101020");
        SafetyGodManager.getInstance().getConfig().pageState = 2;
    }

    /**
     * Returns from a recognized or red-frame state: restores DETECTING and the orange frame,
     * restarts detection with the same algo type, card name and auto-detect setting, then shows
     * the focus icon at the last touch offset.
     */
    public void resumeDetection() {
        detectState = STATE_DETECTING;
        if (SafetyGodManager.getInstance().getConfig().styleType == 1) {
            DetectRectHelper.setRectBackground(detectRect, R.drawable.safety_detection_scanner_rect_orange_kf);
        } else if (SafetyGodManager.getInstance().getConfig().styleType == 4) {
            DetectRectHelper.setRectBackground(detectRect, R.drawable.safety_detection_scanner_rect_orange_hh);
        } else {
            DetectRectHelper.setRectBackground(detectRect, R.drawable.safety_detection_scanner_rect_orange);
        }
        detectionView.startDetect(algoType, this.card.getCardName(), this.card.getPicAutoDect());
        showFocusAtTouch();
    }

    /**
     * The uri argument is not read; only the detect page is shown again and the overlay
     * re-targeted, without reopening the camera.
     */
    public void onImagePicked(Uri uri) {
        showDetectView();
        hollowView.setTargetView(this.detectRect);
    }

    /**
     * Reruns initPage, so the guide appears again whenever the card's guide switch is on.
     */
    public void refreshPage() {
        initPage();
    }

    /**
     * Sound plays only when the card's confirm-upload switch is on and, through playSound, voice
     * is enabled.
     */
    protected void onUploadStart() {
        detectState = STATE_UPLOADING;
        int resId = R.raw.safety_god_sound_step_upload;
        if (card.confirmUploadPageSwitch) {
            playSound(resId);
        }
    }

    /**
     * Posts to the UI thread so callers on other threads can finish safely; a null listener, as
     * before start, is skipped.
     */
    protected void notifyFinish() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        });
    }

    protected void stopDetection() {
        detectionView.stopDetect();
    }

    public String getCardName() {
        return this.card.getCardName();
    }

    /**
     * Only logs.
     */
    public void onQuitTask() {
        DebugLog.log("quitTask===");

    }

    /**
     * Clearing countdownSet matters because onDetectStart builds and starts a new set only when
     * the field is null.
     */
    void hideCountdown() {
        recordingNotification.setVisibility(View.INVISIBLE);
        recordingCounter.setVisibility(View.INVISIBLE);
        if (countdownSet != null) {
            countdownSet.cancel();
            countdownSet = null;
        }
    }

    void onHide() {
        detectionView.hide();
    }

    /**
     * Unlike onPause, this pauses the view without checking detectState or stopping detection.
     */
    public void onStop() {
        detectionView.pause();
    }

    public void onResumeView() {
        detectionView.resume();
    }

    /**
     * Forwards to onCaptureDone, which is empty.
     */
    public void onCaptureFinished() {
        onCaptureDone();
    }

    /**
     * Pauses only while DETECTING, so guide, recognized and uploading states are left untouched.
     */
    public void onPause() {
        if (detectState == STATE_DETECTING) {
            detectionView.pause();
            stopDetection();
        }
    }

    /**
     * Mirrors onPause: acts only while DETECTING, starts scanning only once the camera reports
     * ready, and re-applies the torch when its flag is set.
     */
    public void onForeground() {
        if (detectState == STATE_DETECTING) {
            detectionView.resume();

            if (detectionView.isCameraReady()) {
                detectionView.startScanning();
            }

            if (torchOn) {
                detectionView.turnOnTorch();
            }
        }
    }

    /**
     * Hides, then releases the detection view, then the sound player; nothing in the shown code
     * reopens them afterwards.
     */
    public void onExit() {
        onHide();
        detectionView.release();
        soundPlayer.release();
    }

    // region view listener
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start_capture) {
            ShannonTracker.track("101013");
            startDetection();
        } else if (id == R.id.back_layout) {
            if (detectState == STATE_RECOGNIZED) {
                // recognized, not allow back
                return;
            } else {
                activity.onBackPressed();
            }
        } else if (id == R.id.shannon_capture_request || id == R.id.shannon_capture_request_icon) {
            ShannonTracker.track("101022");
            onTouchReset();
            // The help fragment gets the preview URL, description and requirement text;
            // getStepIndex always returns 0. Adding to the back stack lets a back press pop it
            // before leaving the activity.
            DetectFragment fragment = DetectFragment.newInstance(card.getPreviewUrl(), cardDesc, card.getCardReqContent(activity), getStepIndex());
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.detection_fragment_container, fragment);
            ft.addToBackStack(null);
            ft.commit();
        } else if (id == R.id.shannon_detect_real_rect_area) {
            showFocusAtTouch();
        } else if (id == R.id.volume_off) {
            // Toggles voice from the guide page, updates both pages' icons, saves the value, stops
            // any playing sound on mute and reports the new state; the shannon_volume_off branch
            // does the same.
            voiceOn = !voiceOn;
            if (SafetyGodManager.getInstance().getConfig().styleType == 1) {
                guideVolumeOff.setImageResource(voiceOn ? R.drawable.safety_god_voice_on_kf : R.drawable.safety_god_voice_off_kf);
            } else if (SafetyGodManager.getInstance().getConfig().styleType == 4) {
                guideVolumeOff.setImageResource(voiceOn ? R.drawable.safety_god_voice_on_hh : R.drawable.safety_god_voice_off);
            } else {
                guideVolumeOff.setImageResource(voiceOn ? R.drawable.safety_god_voice_on : R.drawable.safety_god_voice_off);
            }
            // keep the detect page's volume icon in sync with the guide page toggle
            detectVolumeOff.setImageResource(voiceOn ? R.drawable.shannon_icon_volume_on : R.drawable.shannon_icon_volume_off);
            prefs.put(voiceOnKey, voiceOn).apply();
            if (!voiceOn) {
                soundPlayer.stop();
            }

            // report
            Map<String, Object> reportDate = new HashMap<>();
            reportDate.put("eventid", "101024");
            reportDate.put("state", voiceOn);
            HttpReporter.report(reportDate);
        } else if (id == R.id.shannon_torch_off) {
            // Flips the torch flag, saves it, drives the camera torch to match and reports the new
            // state.
            torchOn = !torchOn;
            torchOff.setImageResource(torchOn ? R.drawable.shannon_icon_flashlight_on : R.drawable.shannon_icon_flashlinght_off);
            prefs.put(torchOnKey, torchOn).apply();
            if (torchOn) {
                detectionView.turnOnTorch();
            } else {
                detectionView.turnOffTorch();
            }

            // report
            Map<String, Object> reportDate = new HashMap<>();
            reportDate.put("eventid", "101023");
            reportDate.put("state", torchOn);
            HttpReporter.report(reportDate);
        } else if (id == R.id.shannon_capture_icon) {
            // Asks the detection view for a manual capture.
            detectionView.capture();
            ShannonTracker.track("101021");
        } else if (id == R.id.shannon_volume_off) {
            // Same toggle as the volume_off branch, reached from the detect page's icon, so both
            // pages stay in step whichever is tapped.
            voiceOn = !voiceOn;
            if (SafetyGodManager.getInstance().getConfig().styleType == 1) {
                guideVolumeOff.setImageResource(voiceOn ? R.drawable.safety_god_voice_on_kf : R.drawable.safety_god_voice_off_kf);
            } else if (SafetyGodManager.getInstance().getConfig().styleType == 4) {
                guideVolumeOff.setImageResource(voiceOn ? R.drawable.safety_god_voice_on_hh : R.drawable.safety_god_voice_off);
            } else {
                guideVolumeOff.setImageResource(voiceOn ? R.drawable.safety_god_voice_on : R.drawable.safety_god_voice_off);
            }
            detectVolumeOff.setImageResource(voiceOn ? R.drawable.shannon_icon_volume_on : R.drawable.shannon_icon_volume_off);
            prefs.put(voiceOnKey, voiceOn).apply();
            if (!voiceOn) {
                soundPlayer.stop();
            }

            // report
            Map<String, Object> reportDate = new HashMap<>();
            reportDate.put("eventid", "101024");
            reportDate.put("state", voiceOn);
            HttpReporter.report(reportDate);
        }
    }

    /**
     * Called on the UI thread through notifyFinish.
     */
    public interface FinishListener {
        void onFinish();
    }

    /**
     * Empty hook.
     */
    public void onUiRefresh() {
    }

    /**
     * Always 0, so the help fragment always receives step index 0.
     */
    private int getStepIndex() {
        return 0;
    }

    /**
     * Acts only while DETECTING: resumes detection, moves the icon to the stored touch offset and
     * reschedules the hide. Removing the pending runnable first means each tap restarts the 2000
     * wait rather than letting an earlier hide cut it short.
     */
    private void showFocusAtTouch() {
        if (detectState == STATE_DETECTING) {
            detectionView.resumeDetect();
            focusIcon.setVisibility(View.VISIBLE);
            focusIcon.setTranslationX(touchOffsetX);
            focusIcon.setTranslationY(touchOffsetY);
            UIHandler.removeCallbacks(hideFocusRunnable);
            UIHandler.postDelayed(2000, hideFocusRunnable);
        }
    }

    /**
     * Leaves the icon at its current translation, which showDetectView resets to zero, and pauses
     * detection until a tap resumes it.
     */
    private void showFocusIcon() {
        detectionView.pauseDetect();
        focusIcon.setVisibility(View.VISIBLE);
        UIHandler.removeCallbacks(hideFocusRunnable);
        UIHandler.postDelayed(2000, hideFocusRunnable);
    }

    /**
     * All sounds go through here, so muting blocks every later cue.
     */
    private void playSound(int resId) {
        DebugLog.log("playSound, voiceOn===" + voiceOn + ", res=" + resId);
        if (voiceOn) {
            soundPlayer.play(resId);
        }
    }

    /**
     * Only hides the icon; it does not resume or pause detection.
     */
    private final Runnable hideFocusRunnable = new Runnable() {
        @Override
        public void run() {
            focusIcon.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Empty hook reached from onCaptureFinished.
     */
    private void onCaptureDone() {
    }
    // endregion view listener

    // region detection listener
    @Override
    public void onDetectStart(DetectionView.State state) {
        // RECOGNIZED blocks the back button in onClick and makes onPause, onForeground and
        // showFocusAtTouch do nothing; the state argument is not read.
        this.detectState = STATE_RECOGNIZED;
        onTouchDown();
        playSound(R.raw.safety_god_sound_step_recognize);

        // Runs after 4 * 200 = 800 ms on the detect view's queue, so the recognize sound starts
        // before the countdown appears.
        detectView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recordingNotification.setVisibility(View.VISIBLE);
                recordingCounter.setVisibility(View.VISIBLE);

                // Example: countdownSeconds 3 animates integers 3 to 0 over 3000 ms with a linear
                // interpolator, so the counter shows 3, 2, 1, 0 about once a second.
                long countdownTime = countdownSeconds * 1000;
                ValueAnimator anim = ValueAnimator.ofInt(countdownSeconds, 0);
                anim.setDuration(countdownTime);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        String value = String.valueOf(animation.getAnimatedValue());
                        // Update callbacks fire every frame; the text is set only when the integer
                        // changes, avoiding redundant layout passes.
                        if (!TextUtils.equals(value, recordingCounter.getText())) {
                            recordingCounter.setText(value);
                        }
                    }
                });

                // Controls are hidden when the countdown starts and shown again only on cancel, as
                // through hideCountdown; a countdown that ends normally leaves them hidden.
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        captureIcon.setVisibility(View.INVISIBLE);
                        torchOff.setVisibility(View.INVISIBLE);
                        detectVolumeOff.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        captureIcon.setVisibility(View.VISIBLE);
                        torchOff.setVisibility(View.VISIBLE);
                        detectVolumeOff.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                // A set already present is kept, and the new animator built above is then never
                // started.
                if (countdownSet == null) {
                    countdownSet = new AnimatorSet();
                    countdownSet.setInterpolator(new LinearInterpolator());
                    countdownSet.playTogether(anim);
                    countdownSet.start();
                }
            }
        }, 4 * 200);
    }

    /**
     * None of the frame data or detection results are read here. On a frame with the torch flag
     * set, the torch is turned off and false saved under the torch key, so later frames skip this
     * step.
     */
    @Override
    public void onFrameDetected(DetectionView.Frame originFrame, DetectionView.Frame croppedFrame, DetectionView.Frame originRectFrame, DetectionView.State state, ImageDetector.DetectionResult detectionResult, boolean isBlurry, int bright, int segmentCount) {
        if (this.torchOn) {
            this.detectionView.turnOffTorch();
            this.torchOn = !this.torchOn;
            this.prefs.put("torch_on", Boolean.valueOf(this.torchOn)).apply();
            DebugLog.log("SafetyGod", "3");
        }
        DebugLog.log("SafetyGod", "4");
    }

    /**
     * Remaining detector callbacks are empty in this class.
     */
    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onError(DetectionError error) {
    }

    @Override
    public void onDetectCanceled() {
    }

    /**
     * Public no-op; the map passed in is not read.
     */
    public void report(Map<String, Object> map) {
    }
    // endregion detection listener
}
