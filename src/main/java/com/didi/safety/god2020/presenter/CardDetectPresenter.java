/*
 * Runs the card-capture result flow. After live detection or a checked local picture, it shows a
 * result screen with the cropped picture. It then encrypts and uploads the picture, a watermark
 * image, optional screenshots and an optional video, and branches on the server's result code to
 * finish, offer a recapture, run VIN or rule checks, or fetch OCR data. uploadSuccess and videoMd5
 * are cleared each time a result screen is built. The first upload starts 300 ms later, and the
 * confirm button uploads again only while uploadSuccess is false. Failed uploads retry through
 * uploadData against retryCount, and each error path replaces the fragment container and logs a
 * tracking event tagged with the card name.
 */
package com.didi.safety.god2020.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.didi.safety.god.R;
import com.didi.safety.god.http.Card;
import com.didi.safety.god.http.EventTracker;
import com.didi.safety.god.http.SafetyHttp;
import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god.manager.CustomerServiceHelper;
import com.didi.safety.god.manager.GodManager;
import com.didi.safety.god.task.KeeperMark;
import com.didi.safety.god.task.MarkTask;
import com.didi.safety.god.ui.CardDetection;
import com.didi.safety.god.ui.DetectionErrorFragment;
import com.didi.safety.god.ui.ImageDetector;
import com.didi.safety.god.ui.LoadingDialog;
import com.didi.safety.god.ui.UploadFailFragment;
import com.didi.safety.god.ui.ZoomImageFragment;
import com.didi.safety.god.util.BitmapUtils;
import com.didi.safety.god.util.CardTypeUtils;
import com.didi.safety.god.util.DebugLog;
import com.didi.safety.god.util.ExifUtils;
import com.didi.safety.god.util.FileUtils;
import com.didi.safety.god2020.manager.SafetyApiManager;
import com.didi.safety.god2020.ui.RetryTipFragment;
import com.didi.safety.god2020.ui.RuleCheckClickListener;
import com.didi.safety.god2020.ui.TipDialogFragment;
import com.didi.safety.god2020.ui.VinCheckController;
import com.didi.safety.god2020.ui.VinCheckController$2;
import com.didi.safety.god2020.ui.VinQueryClickListener;
import com.didi.sdk.util.ToastHelper;
import com.didi.sdk.view.dialog.ProgressDialogFragment;
import com.didi.sec.algo.DetectResult;
import com.didichuxing.dfbasesdk.crypto.CryptoUtils;
import com.didichuxing.dfbasesdk.http.UploadForm;
import com.didichuxing.dfbasesdk.utils.JsonUtils;
import com.didichuxing.dfbasesdk.utils.ThreadUtils;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.security.safecollector.DeviceInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for one capture session; the activity, card, detection and theme state come from
 * BaseDetectPresenter. It adds the upload, result-screen and error-screen handling on top.
 */
public class CardDetectPresenter extends BaseDetectPresenter {

    /**
     * Upload retries already used. Both failure branches of uploadData post-increment it and retry
     * while the old value is below 3, so 0, 1 and 2 retry and the fourth failure stops. Only
     * increments appear in this class.
     */
    private int retryCount;
    /**
     * Package-private so that code outside this class can reach it; configureNotCompleted sets it
     * back to zero each time it builds the VIN panel.
     */
    int redetectCount;
    /**
     * True only when the last upload response carried code 100000. The confirm button reads it to
     * choose between finishUpload and a fresh upload, and showDetectResult clears it for each new
     * result screen.
     */
    private boolean uploadSuccess;
    /**
     * MD5 of the video after prepareVideo has prefixed it. prepareVideo rewrites the file only
     * while this is empty, and showDetectResult clears it right after its own prepareVideo call.
     */
    private String videoMd5;
    /**
     * Order id given to the tip dialog and to the customer-service contact from the help link.
     */
    private String orderId;

    /**
     * Static bridge that lets code holding a presenter call the private recapture(int) with a
     * recapture reason code.
     */
    static void access$14400(CardDetectPresenter presenter, int code) {
        presenter.recapture(code);
    }

    /**
     * Static bridge to the private logAction, so outside code can log an event tagged with this
     * card's name.
     */
    static void access$15800(CardDetectPresenter presenter, String action) {
        presenter.logAction(action);
    }

    /**
     * Static bridge to the private showTipDialog, which also reports a REGISTERFAIL event.
     */
    static void access$15900(CardDetectPresenter presenter, String title, String msg) {
        presenter.showTipDialog(title, msg);
    }

    public CardDetectPresenter(FragmentActivity activity,
                               View layoutView,
                               View previewView,
                               CardDetection detection,
                               Card card,
                               String orderId) {
        // Activity, views, detection and card go to the base presenter; only the order id is kept
        // here.
        super(activity, layoutView, previewView, detection, card);
        this.orderId = orderId;
    }

    private void showTipDialog(String title, final String msg) {
        // The tip dialog gets the order id. Its recapture button restarts capture through
        // recapture(4, msg), so the RECAPTURE event carries code 4 together with the message
        // shown.
        TipDialogFragment dialogFragment = TipDialogFragment.newInstance(title, msg, orderId);
        dialogFragment.setOnRecaptureListener(new Runnable() {
            @Override
            public void run() {
                recapture(4, msg);
            }
        });
        // Replacing the detection container and adding to the back stack lets the back key return
        // to the result screen underneath.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.detection_fragment_container, dialogFragment);
        transaction.addToBackStack(null);
        transaction.commit();

        // Each shown tip dialog is also reported as a REGISTERFAIL event carrying the same
        // message.
        reportRegisterFail(msg);

    }

    private void reportRegisterFail(String msg) {
        // Event fields: command REGISTERFAIL, the error message and the card name as collectType.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("cmd", "REGISTERFAIL");
        objectMap.put("errMsg", msg);
        objectMap.put("collectType", card.getCardName());
        EventTracker.track(objectMap);
    }

    private void showDetectResult(final CardDetection.PicInfo pic,
                                  final CardDetection.PicInfo screen0,
                                  final CardDetection.PicInfo screen1,
                                  final CardDetection.VideoInfo video,
                                  ImageDetector.DetectionResult result) {

        // Detection is stopped first because the result layout below replaces the whole activity
        // content, including the camera preview.
        stopDetection();

        // Inflated without a parent because it becomes the activity content through setContentView
        // further down.
        View view = activity.getLayoutInflater().inflate(R.layout.safety_detection_result2020, null);
        view.findViewById(R.id.back_layout).setOnClickListener(this);
        ImageView imageView = (ImageView) view.findViewById(R.id.card_result_img);
        TextView zoomInTv = (TextView) view.findViewById(R.id.img_zoom_in_tv);

        TextView titleTv = (TextView)view.findViewById(R.id.card_confirm_title);

        // The VIN error line starts hidden; only the code 100006 branch of the upload callback
        // shows it.
        view.findViewById(R.id.tv_vin_error).setVisibility(View.GONE);

        // themeType 1 and 4 pick alternate drawables and any other value uses the default one.
        // View.setBackground exists only from API 16 (JELLY_BEAN), hence the version checks; on
        // older devices the layout's own background stays.
        View rootView = view.findViewById(R.id.safety_detection_result);
        if(GodManager.getInstance().getConfig().themeType == 1) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootView.setBackground(activity.getResources().getDrawable(R.drawable.safety_preview_orange_rect_kf));
            }
        }else if(GodManager.getInstance().getConfig().themeType == 4) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootView.setBackground(activity.getResources().getDrawable(R.drawable.safety_preview_orange_rect_hh));
            }
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootView.setBackground(activity.getResources().getDrawable(R.drawable.safety_preview_orange_rect));
            }
        }

        // The full JPEG is decoded, then cropped to the detected card when a crop rectangle
        // exists. For example, x1=100, y1=50, x2=700, y2=450 gives a 600x400 crop. A rectangle
        // outside the bitmap makes createBitmap throw, and the catch leaves the uncropped bitmap
        // in place.
        Bitmap bitmap = BitmapFactory.decodeByteArray(pic.imageData, 0, pic.imageData.length);
        Bitmap newBitmap = bitmap;//裁剪后的bitmap
        if(pic.hasCropRect()){
            try {
                newBitmap = Bitmap.createBitmap(bitmap,
                        pic.x1,
                        pic.y1,
                        pic.x2 - pic.x1,
                        pic.y2 - pic.y1);
                if(newBitmap == null){
                    newBitmap = bitmap;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        imageView.setImageBitmap(newBitmap);
        // createBitmap can hand back its source when the region covers the whole image, so the
        // original is recycled only when a separate cropped copy is shown; otherwise the displayed
        // bitmap itself would be recycled.
        if(bitmap != newBitmap){
            bitmap.recycle();//快速收回
        }
        // The zoom screen reuses the displayed bitmap. The listener sits on the zoom label's
        // parent, so the whole row opens the zoom fragment and logs ZOOMINIMAGE.
        final Bitmap finalBitmap = newBitmap;
        ((View) zoomInTv.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                logZoomIn();
                ZoomImageFragment fragment = ZoomImageFragment.newInstance();
                fragment.setBitmap(finalBitmap);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.detection_fragment_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        // Final because the upload callback and the delayed first upload both change this button.
        final Button confirmBtn = (Button) view.findViewById(R.id.card_confirm_tv);
        if(GodManager.getInstance().getConfig().themeType == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                confirmBtn.setBackground(activity.getResources().getDrawable(R.drawable.safety_god_start_detection_btn_bg_kf));
            }
        }else if(GodManager.getInstance().getConfig().themeType == 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                confirmBtn.setBackground(activity.getResources().getDrawable(R.drawable.safety_god_start_detection_btn_bg_hh));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                confirmBtn.setBackground(activity.getResources().getDrawable(R.drawable.safety_god_start_detection_btn_bg));
            }
        }
        // setBackgroundDrawable exists on all API levels, so unlike the confirm button these theme
        // changes need no version check. Theme 4 changes only the background; theme 1 also changes
        // the text color.
        Button redetectBtn = (Button) view.findViewById(R.id.card_confirm_redetect_btn);
        if(GodManager.getInstance().getConfig().themeType == 1) {
            redetectBtn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.safety_god_redetect_btn_bg_kf));
            redetectBtn.setTextColor(activity.getResources().getColor(R.color.safety_god_redetect_btn_text_color_kf));
        }else if(GodManager.getInstance().getConfig().themeType == 4) {
            redetectBtn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.safety_god_redetect_btn_bg_hh));
        }
        // Receives the response's data object from uploadData, which calls this callback only for
        // accepted responses. It records success, sets up the help link, and then changes the
        // result screen by the data code.
        final RpcService.Callback uploadCallback = new RpcService.Callback() {
            @Override
            public void onSuccess(Object value) {
                DebugLog.debug("upload resp callback, value===" + value);
                try{
                    JSONObject respResult = (JSONObject)value;
                    // Null when the response had no data object; nothing on screen changes then.
                    if(respResult == null){
                        DebugLog.error("upload resp data is null!!!");
                        return;
                    }
                    int code = respResult.optInt("code");
                    // Accepted codes other than 100000 leave uploadSuccess false, so a later
                    // confirm tap uploads again instead of finishing.
                    uploadSuccess = code == 100000;
                    if(activity != null) {
                        // The upload notification goes out before the result field is parsed, so
                        // it happens even when that parsing fails below.
                        GodManager.getInstance().notifyUploadResponse(activity);
                    }

                    respResult.optString("message");
                    // The result field holds a JSON string that is parsed into UploadResp2. A
                    // missing or unparsable result stops here, after uploadSuccess has already
                    // been set.
                    final UploadResp2 uploadResp2 = JsonUtils.fromJson(respResult.optString("result"), UploadResp2.class);
                    if(uploadResp2 == null){
                        DebugLog.error("upload resp data.result is null!!!");
                        return;
                    }

                    if(uploadSuccess){
                        DebugLog.debug("uploaded img===" + uploadResp2.img + ", video=" + uploadResp2.video);
                    }else{
                        // Every accepted but non-success code is reported under all_error_code
                        // with its numeric value.
                        Map<String, Object> reportMap = new HashMap<>();
                        reportMap.put("cmd", "all_error_code");
                        reportMap.put("code", code);
                        EventTracker.report(reportMap, activity);
                    }

                    // The server decides whether the help link is offered. INVISIBLE rather than
                    // GONE keeps its space in the layout.
                    final boolean showHelp = uploadResp2.showHelp;
                    final TextView helpTv = (TextView) view.findViewById(R.id.help_tv);
                    if(GodManager.getInstance().getConfig().themeType == 1) {
                        helpTv.setCompoundDrawables(null, null, ContextCompat.getDrawable(activity, R.drawable.safety_god_help_icon_kf), null);
                    }else if(GodManager.getInstance().getConfig().themeType == 4) {
                        helpTv.setCompoundDrawables(null, null, ContextCompat.getDrawable(activity, R.drawable.safety_god_help_icon_hh), null);
                    }
                    helpTv.setVisibility(showHelp ? View.VISIBLE : View.INVISIBLE);
                    if(showHelp){
                        logAction("CALLCUSTOMER");
                        // Tapping help opens customer service for this order, closes the activity,
                        // and ends the session with result 101 and the server's list of missing
                        // fields.
                        helpTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                logAction("CLICKCALLCUSTOMER");
                                CustomerServiceHelper.contact(orderId);
                                activity.finish();

                                String msg = "ocr字段缺失";
                                GodManager.getInstance().finishWithFieldMiss(101, msg, uploadResp2.fieldMiss);
                            }
                        });
                    }

                    // Code 100004: the normal container is swapped for the not-completed
                    // container, and the server's HTML tips from bugFieldTips are shown. Skip ends
                    // the session with the same 101 missing-field result as the help link;
                    // recapture restarts capture with reason code 3.
                    if(code == 100004){//车辆信息不完整
                        final String msg = uploadResp2.bugFieldTips;
                        view.findViewById(R.id.result_normal_container).setVisibility(View.GONE);
                        view.findViewById(R.id.result_not_completed_container).setVisibility(View.VISIBLE);
                        titleTv.setText(R.string.safety_god_detect_result_confirm_text_not_completed);
                        final TextView notCompletedTv = (TextView) view.findViewById(R.id.result_not_completed_tv);
                        notCompletedTv.setText(Html.fromHtml(msg));
                        logAction("SKIP");
                        // Themed like the redetect button; theme 4 forces white text here, while
                        // the redetect button keeps its own text color.
                        final Button skipBtn = ((Button) view.findViewById(R.id.skip_btn));
                        if(GodManager.getInstance().getConfig().themeType == 1) {
                            skipBtn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.safety_god_redetect_btn_bg_kf));
                            skipBtn.setTextColor(activity.getResources().getColor(R.color.safety_god_redetect_btn_text_color_kf));
                        }else if(GodManager.getInstance().getConfig().themeType == 4) {
                            skipBtn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.safety_god_redetect_btn_bg_hh));
                            skipBtn.setTextColor(Color.WHITE);
                        }
                        view.findViewById(R.id.skip_btn).setOnClickListener(new View.OnClickListener() {//跳过，不填写
                            @Override
                            public void onClick(View v) {
                                logAction("CLICKSKIP");
                                activity.finish();

                                String msg = "ocr字段缺失";
                                GodManager.getInstance().finishWithFieldMiss(101, msg, uploadResp2.fieldMiss);
                            }
                        });
                        final Button recaptureBtn = (Button) view.findViewById(R.id.recapture_btn);
                        if(GodManager.getInstance().getConfig().themeType == 1) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                recaptureBtn.setBackground(activity.getResources().getDrawable(R.drawable.safety_god_start_detection_btn_bg_kf));
                            }
                        }else if(GodManager.getInstance().getConfig().themeType == 4) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                recaptureBtn.setBackground(activity.getResources().getDrawable(R.drawable.safety_god_start_detection_btn_bg_hh));
                            }
                        } else {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                recaptureBtn.setBackground(activity.getResources().getDrawable(R.drawable.safety_god_start_detection_btn_bg));
                            }
                        }

                        view.findViewById(R.id.recapture_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reason code 3 marks a recapture from the incomplete-information
                                // screen.
                                recapture(3);
                            }
                        });
                    }else if(code == 100005){
                        // Code 100005 shows a tip dialog with the server's title and body over the
                        // result screen.
                        showTipDialog(uploadResp2.title, uploadResp2.body);
                    } else if(code == 100006) {//X1弹窗
                        titleTv.setText(R.string.safety_god_detect_result_confirm_text_x1);
                        if (CardTypeUtils.supportsVinCheck(cardType)) {
                            view.findViewById(R.id.result_normal_container).setVisibility(View.GONE);
                            view.findViewById(R.id.tv_vin_error).setVisibility(View.VISIBLE);
                            ViewGroup parent = (ViewGroup) view.findViewById(R.id.result_not_completed_container);
                            parent.setVisibility(View.VISIBLE);
                            configureNotCompleted(titleTv, parent, uploadResp2, pic, video);
                        }
                    } else if (code == 100017) {
                        // Code 100017 starts the brand and series rule check with showRules true.
                        // Later confirm taps rerun it with false, because requestRuleCheck rebinds
                        // the button.
                        if (CardTypeUtils.supportsVinCheck(cardType)) {
                            requestRuleCheck(titleTv, confirmBtn, view, uploadResp2, pic, video, true);
                        }
                    } else if (code == 100012) {
                        titleTv.setText(uploadResp2.title);
                        view.findViewById(R.id.result_normal_container).setVisibility(View.VISIBLE);
                        confirmBtn.setText("返回，添加新车辆");
                        confirmBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.finish();
                                String msg = "vin码不一致";
                                GodManager.getInstance().finishWithError(111, msg);
                            }
                        });
                        redetectBtn.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    DebugLog.logException(e);
                }
            }

            @Override
            public void onFailure(IOException e) {
                DebugLog.debug("upload fail, msg===" + e.getMessage());
            }
        };

        // Called once per result screen, before any upload. It may rewrite the video file in
        // place, so the MD5 sent with the upload describes the prefixed file.
        final File videoFile = prepareVideo(video == null ? null : video.getFile());
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logAction("SUBMIT");
                // After a successful upload the confirm tap finishes. Otherwise it sends the same
                // picture, screenshots and video again with the same callback.
                if(uploadSuccess) {
                    finishUpload();
                }else {
                    uploadDetection(pic, screen0, screen1, videoFile == null ? null : videoFile, uploadCallback);
                }
            }
        });
        // The label depends on which detection flow is active, matching the flow that recapture
        // restarts.
        redetectBtn.setText(isNewDoorGod ? R.string.safety_god_redetect_btn_text2 : R.string.safety_god_redetect_btn_text);
        redetectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reason code 2 marks a recapture chosen from the result screen's redetect button.
                recapture(2);
            }
        });
        // From here the result layout is the whole activity content; later error and tip fragments
        // go into R.id.detection_fragment_container.
        activity.setContentView(view);

        // State is cleared for this result screen. The confirm button ignores taps until the
        // delayed task both re-enables it and starts the first upload 300 ms later.
        uploadSuccess = false;
        videoMd5 = null;
        confirmBtn.setClickable(false);
        ThreadUtils.postDelayed(300L, new Runnable() {
            @Override
            public void run() {
                confirmBtn.setClickable(true);
                uploadDetection(pic, screen0, screen1, videoFile == null ? null : videoFile, uploadCallback);
            }
        });
    }

    final void finishUpload(){
        // Shows the success toast. An OCR request starts when needOcr() is true, but
        // onUploadFinished runs right away without waiting for the OCR response.
        ToastHelper.showShortSuccess(activity, R.string.safety_upload_success);
        if (needOcr()) {
            fetchOcrInfo();
        }
        onUploadFinished();
    }

    /**
     * Shows the VIN query and rule check buttons inside the not-completed container.
     */
    private void configureNotCompleted(final TextView titleTv, final ViewGroup rootView, final UploadResp2 uploadResp2, final CardDetection.PicInfo pic, final CardDetection.VideoInfo video) {
        // The skip button turns into the first step of the VIN query. Themes 1 and 4 change its
        // text color and background only on API 16 and above; other themes keep the layout's
        // style.
        final Button skipBtn = ((Button) rootView.findViewById(R.id.skip_btn));
        if(GodManager.getInstance().getConfig().themeType == 1) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                skipBtn.setTextColor(activity.getResources().getColor(R.color.safety_god_theme_color_kf));
                skipBtn.setBackground(activity.getResources().getDrawable(R.drawable.safety_god_redetect_btn_bg_kf));
            }
        }else if(GodManager.getInstance().getConfig().themeType == 4) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                skipBtn.setTextColor(activity.getResources().getColor(R.color.safety_god_theme_color_hh));
                skipBtn.setBackground(activity.getResources().getDrawable(R.drawable.safety_god_redetect_btn_bg_hh));
            }
        }
        skipBtn.setText(R.string.safety_god_x1_btn_text_step0);
        skipBtn.setTextSize(15);

        // The recapture button becomes the rule-check button, with the same 15sp text size as the
        // skip button.
        Button recaptureBtn = ((Button) rootView.findViewById(R.id.recapture_btn));
        recaptureBtn.setText(R.string.safety_god_x1_right_btn_text);
        recaptureBtn.setTextSize(15);
        if(GodManager.getInstance().getConfig().themeType == 1) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                recaptureBtn.setBackground(activity.getResources().getDrawable(R.drawable.safety_god_start_detection_btn_bg_kf));
            }
        }else if(GodManager.getInstance().getConfig().themeType == 4) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                recaptureBtn.setBackground(activity.getResources().getDrawable(R.drawable.safety_god_start_detection_btn_bg_hh));
            }
        }

        final TextView notCompletedTv = (TextView) rootView.findViewById(R.id.result_not_completed_tv);
        // Vehicle info from the server is HTML and is rendered with Html.fromHtml.
        notCompletedTv.setText(Html.fromHtml(uploadResp2.carInfo));

        // The counter is reset each time this panel is built, before the listeners that share this
        // presenter are attached.
        redetectCount = 0;
        // The loading dialog is only created and configured here; the two listeners below receive
        // it together with the views they change.
        final ProgressDialogFragment loading = new LoadingDialog();
        loading.setContent(activity.getString(R.string.safety_god_upload_file_text), false);
        // REGETVIN is logged once when the panel appears, not when a button is tapped.
        logAction("REGETVIN");
        // Skip runs the VIN query and recapture runs the rule check. Both receive the presenter,
        // the loading dialog, the server response and the views they update.
        skipBtn.setOnClickListener(new VinQueryClickListener(this, loading, uploadResp2, skipBtn, notCompletedTv));
        recaptureBtn.setOnClickListener(new RuleCheckClickListener(this, loading, uploadResp2, titleTv, notCompletedTv, skipBtn, recaptureBtn));
    }

    private void requestRuleCheck(final TextView titleTv, final Button confirmBtn, final View rootView, final UploadResp2 uploadResp2, final CardDetection.PicInfo pic, final CardDetection.VideoInfo video, final boolean showRules) {
        // Later confirm taps rerun this method with showRules false, so only the first run from
        // code 100017 passes true.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestRuleCheck(titleTv, confirmBtn, rootView, uploadResp2, pic, video, false);
            }
        });

        // The loading dialog is shown before the request and handed to the VinCheckController$2
        // callback together with the confirm button and views.
        final ProgressDialogFragment loading = new LoadingDialog();
        loading.setContent(activity.getString(R.string.safety_god_upload_file_text), false);
        loading.show(activity.getSupportFragmentManager(), "loading");

        // Tracking fields for the rule check: command X1RuleCheck and the card name. The map goes
        // with the callback to SafetyApiManager.checkX1Rule.
        Map dataSource = new HashMap();
        dataSource.put("cmd", "X1RuleCheck");
        dataSource.put("collectType", card.getCardName());
        // Brand and series ids come from the upload response that triggered the check.
        SafetyApiManager.getInstance().checkX1Rule(uploadResp2.brandId, uploadResp2.seriesId,
                new VinCheckController$2(new VinCheckController(this), dataSource, loading, showRules, confirmBtn, rootView, titleTv));
    }

    /**
     * Prefixes the video file in place with the UTF-8 bytes of the common keeperId. It reads the
     * whole file into memory, writes the id at offset 0 and then the original bytes. For example,
     * a 1000-byte video and a 36-byte id give a 1036-byte file. It returns the same File, or null
     * for null input.
     */
    private File prepareVideo(File video){
        if(video != null){
            DebugLog.debug("upload video file = " + video.getAbsolutePath());
            Map<String, Object> commonParams = SafetyHttp.getCommonParams();
            // The rewrite runs only while videoMd5 is empty; a non-empty value skips the rewrite
            // and its VIDMD5 report.
            if(TextUtils.isEmpty(videoMd5)){
                String origMd5 = FileUtils.md5(video);
                long origLen = video.length();

                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("cmd", "VIDMD5");
                objectMap.put("collectType", card.getCardName());
                // Code 1 is reported on success; the catch below switches it to 2 and adds the
                // exception message.
                objectMap.put("code", 1);

                RandomAccessFile randomFile = null;
                long newLength = 0;
                try{
                    // A missing keeperId makes getBytes throw, and the catch reports code 2 with
                    // newLength still 0.
                    String keeper_id = (String) commonParams.get("keeperId");
                    byte[] keeperBuf = keeper_id.getBytes(Charset.forName("UTF-8"));
                    // Mode "rws" writes content and metadata synchronously to the device on every
                    // update.
                    randomFile = new RandomAccessFile(video.getAbsolutePath(), "rws");
                    // The length is cast to int, and a single buffer of that size holds the entire
                    // video.
                    int videoLen = (int)randomFile.length();
                    newLength = videoLen + keeperBuf.length;
                    byte[] buf = new byte[videoLen];
                    //在源文件中读数据
                    randomFile.read(buf,0,videoLen);

                    //在源文件上重新写入keeper_id+原始的数据
                    randomFile.seek(0);
                    //写keeper——id
                    randomFile.write(keeperBuf);
                    randomFile.seek(keeperBuf.length);
                    //把原来的数据写入
                    randomFile.write(buf);
                } catch(Exception e){
                    objectMap.put("code", 2);
                    objectMap.put("errMsg", e.getMessage());
                }finally{
                    // The file is closed on both paths before the MD5 is taken, so the hash covers
                    // what was actually written.
                    FileUtils.closeQuietly(randomFile);
                }
                // Set even when the rewrite failed, so videoMd5 is non-empty either way after the
                // first call.
                videoMd5 = FileUtils.md5(video);
                // Info order is original MD5, original length, new MD5, new length; newLength
                // stays 0 on failure.
                objectMap.put("info", origMd5 + ", " + origLen + ", " + videoMd5 + ", " + newLength);
                DebugLog.info("COLLVID 2 origMd5===" + origMd5 + ", len=" + origLen + ", md5=" + videoMd5 + ", len=" + newLength);

                EventTracker.report(objectMap, activity);
            }
        }
        return video;
    }

    /**
     * 重新拍摄
     */
    private void recapture(int code){
        // An empty message keeps errMsg out of the RECAPTURE event. State is then reset and the
        // detection flow matching isNewDoorGod is restarted.
        logRecapture(code, "");
        resetState();
        if (isNewDoorGod) {
            startNewDetection();
        } else {
            startDetection();
        }
    }

    private void recapture(int code, String errMsg){
        // Same as recapture(int), but the error message travels with the RECAPTURE event; the tip
        // dialog uses this with reason code 4.
        logRecapture(code, errMsg);
        resetState();
        if (isNewDoorGod) {
            startNewDetection();
        } else {
            startDetection();
        }
    }

    private void logAction(String action){
        // Every action event carries the action name as cmd and the card name as collectType.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("cmd", action);
        objectMap.put("collectType", card.getCardName());
        EventTracker.track(objectMap);
    }

    private void logRecapture(int code, String msg){
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("cmd", "RECAPTURE");
        objectMap.put("code", code);
        // errMsg is added only for a non-empty message, so null and "" both leave the key out.
        if(!TextUtils.isEmpty(msg)) {
            objectMap.put("errMsg", msg);
        }
        objectMap.put("collectType", card.getCardName());
        EventTracker.track(objectMap);
    }

    private void logZoomIn(){
        // Logged each time the zoom row is tapped on the result screen.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("cmd", "ZOOMINIMAGE");
        objectMap.put("collectType", card.getCardName());
        EventTracker.track(objectMap);
    }

    /**
     * Decodes and checks a locally picked picture while a progress dialog is shown.
     */
    @Override
    public void onLocalPicturePicked(final Uri uri) {
        super.onLocalPicturePicked(uri);

        // The dialog is shown on the calling thread, and decoding runs on a background thread.
        // decodeLocalPicture catches its own exceptions, so the dismiss after it runs whether or
        // not the picture was accepted.
        final ProgressDialogFragment progressDialog = new LoadingDialog();
        progressDialog.setContent("上传中…", false);
        progressDialog.setProgressDrawable(R.drawable.safety_god_local_pic_loading_drawable);
        progressDialog.show(activity.getSupportFragmentManager(), "progress");
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                decodeLocalPicture(uri);
                progressDialog.dismiss();
            }
        });
    }

    private void decodeLocalPicture(Uri uri) {
        try {
            //fetch bitmap
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri), null, options);
            //scale bitmap
            options.inSampleSize = BitmapUtils.calculateInSampleSize(options, 1280, 720);
            options.inJustDecodeBounds = false;
            Bitmap bitMap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri), null, options);
            if (bitMap != null) {
                //rotate the bitmap to normal position, portrait mode
                int degree = ExifUtils.readRotation(activity, uri);
                DebugLog.debug("local album pic degree===" + degree);
                if (degree != 0) {
                    bitMap = BitmapUtils.rotate(bitMap, degree);
                }
                int bmWidth = bitMap.getWidth();
                int bmHeight = bitMap.getHeight();
                byte[] bm = BitmapUtils.toBytes(bitMap);
                // The detector gets the encoded bytes with the bitmap's size. A null result, a
                // score below config.detectThreshold, or a label other than cardType all give the
                // same wrong-card message.
                DetectResult res = GodManager.getInstance().detectImage(bm, bmWidth, bmHeight);
                if (res == null || res.score < GodManager.getInstance().getConfig().detectThreshold) {
                    showLocalPicError(activity.getString(R.string.safety_god_detection_error_msg, cardTitle));
                } else if (res.label != cardType) {
                    showLocalPicError(activity.getString(R.string.safety_god_detection_error_msg, cardTitle));
                } else {
                    // For card types that need a quality check, blur is tested before reflection.
                    // With blurScore 0.6 and reflectionScore 0.8 the blur message is shown.
                    if (CardTypeUtils.needsQualityCheck(cardType)) {
                        if (res.blurScore > 0.5f) {
                            showLocalPicError(activity.getString(R.string.safety_god_dialog_msg_no_good_quality_b));
                            return;
                        } else if (res.reflectionScore > 0.5f) {
                            showLocalPicError(activity.getString(R.string.safety_god_dialog_msg_no_good_quality_r));
                            return;
                        }
                    }
                    // Accepted pictures open the result screen on the UI thread, with no
                    // screenshots and no video, so that upload sends only the picture and its
                    // mark.
                    final CardDetection.PicInfo rst = buildPicInfo(res, bitMap);
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            showDetectResult(rst, null, null, null, ImageDetector.DetectionResult.SUCCESS);
                        }
                    });
                }
            } else {
                // A stream that cannot be decoded only logs, and the progress dialog is still
                // dismissed by the caller.
                DebugLog.error("bitmap is null after decodeStream!!!");
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    private void showLocalPicError(String msg) {
        // Detection is reset before the local-picture error fragment is pushed on the back stack;
        // a LOCALPIC event with code 2 and the message follows.
        resetDetection();
        DetectionErrorFragment detectionErrorFragment = DetectionErrorFragment.newLocalPicInstance(msg);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.detection_fragment_container, detectionErrorFragment);
        transaction.addToBackStack(null);
        transaction.commit();

        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("cmd", "LOCALPIC");
        objectMap.put("collectType", card.getCardName());
        objectMap.put("errMsg", msg);
        objectMap.put("code", 2);
        EventTracker.track(objectMap);
    }

    @Override
    public void onWrongCardDetected() {
        super.onWrongCardDetected();

        // Detection is reset, then the error fragment is shown. Card name "C1" gets its own
        // message; other cards get the generic wrong-card message with their title.
        resetDetection();
        String errMsg;
        if ("C1".equals(card.getCardName())) {
            errMsg = activity.getString(R.string.safety_god_detection_error_msg_car);
        } else {
            errMsg = activity.getString(R.string.safety_god_detection_error_msg, cardTitle);
        }
        DetectionErrorFragment detectionErrorFragment = DetectionErrorFragment.newInstance(errMsg);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.detection_fragment_container, detectionErrorFragment);
        transaction.addToBackStack(null);
        transaction.commit();

        // A wrong label is logged as COLLPIC with code 4.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("cmd", "COLLPIC");
        objectMap.put("collectType", card.getCardName());
        objectMap.put("errMsg", "detect wrong label");
        objectMap.put("code", 4);
        EventTracker.track(objectMap);
    }

    @Override
    public void onNoGoodQuality(int reason) {
        super.onNoGoodQuality(reason);

        // Detection is reset and the progress hidden before the message is chosen.
        resetDetection();
        hideProgress();
        final DetectionErrorFragment detectionErrorFragment;

        String errMsg = null;
        // cardType 8 uses its own pair of messages. In both pairs reason 1 picks the first message
        // and any other reason the second.
        if(cardType == 8){
            errMsg = activity.getString(reason == 1 ? R.string.safety_god_dialog_msg_no_good_quality_c1_nocar_noopendoor : R.string.safety_god_dialog_msg_no_good_quality_c1_r);
        }else {
            errMsg = activity.getString(reason == 1 ? R.string.safety_god_dialog_msg_no_good_quality_b : R.string.safety_god_dialog_msg_no_good_quality_r);
        }
        detectionErrorFragment = DetectionErrorFragment.newInstance(errMsg);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.detection_fragment_container, detectionErrorFragment);
        transaction.addToBackStack(null);
        transaction.commit();

        // Logged as COLLPIC code 3, with the reason appended to errMsg, e.g. "no good quality,2".
        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("cmd", "COLLPIC");
        reportMap.put("collectType", card.getCardName());
        reportMap.put("errMsg", "no good quality," + reason);
        reportMap.put("code", 3);
        EventTracker.track(reportMap);
    }

    @Override
    public void onPositionError(int reason, boolean needCenter) {

        resetDetection();
        hideProgress();
        int messageRes;
        // Reason 0 or below means not centered, 1 means too far, and any larger value means too
        // close; for example reason 2 shows the too-close message.
        if (reason <= 0) {
            messageRes = R.string.safety_god_detection_pos_not_centered;
        } else if (reason == 1) {
            messageRes = R.string.safety_god_detection_dis_too_far;
        } else {
            messageRes = R.string.safety_god_detection_dis_too_close;
        }
        String msg = activity.getString(messageRes);
        final DetectionErrorFragment detectionErrorFragment = DetectionErrorFragment.newInstance(msg);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.detection_fragment_container, detectionErrorFragment);
        transaction.addToBackStack(null);
        transaction.commit();

        // Logged as COLLPIC code 5 with the exact message shown.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("cmd", "COLLPIC");
        objectMap.put("collectType", card.getCardName());
        objectMap.put("errMsg", msg);
        objectMap.put("code", 5);
        EventTracker.track(objectMap);
    }

    /**
     * 证件拍摄结束回调
     */
    @Override
    public void onDetectionFinished(final CardDetection.PicInfo pic,
                                    final CardDetection.PicInfo screen0Info,
                                    final CardDetection.PicInfo screen1Info,
                                    final CardDetection.VideoInfo videoInfo,
                                    ImageDetector.DetectionResult result, boolean needCenter, int width, int height) {
        // Called when live capture ends, whether it succeeded, timed out or failed otherwise.
        DebugLog.debug("record finish, result = " + result + ", picInfo=" + pic + ", videoInfo=" + videoInfo);
        hideProgress();

        // Capture size is stored before the finishing check. uploadDetection later divides these
        // by the preview size to scale the scan area.
        this.pictureWidth = width;
        this.pictureHeight = height;

        if (activity.isFinishing()) {
            DebugLog.debug("activity is finishing, ignore===");
            return;
        }

        // Only SUCCESS and TIMEOUT are handled; any other result falls through with nothing shown.
        if (result == ImageDetector.DetectionResult.SUCCESS) {
            // A success that still needs centering is reported as error 700008 and shows a
            // centering error instead of the result screen.
            if (needCenter) {
                Map<String, Object> reportMap = new HashMap<>();
                reportMap.put("cmd", "all_error_code");
                reportMap.put("code", 700008);
                EventTracker.report(reportMap, activity);
                String msg = "请居中拍摄证件";
                DetectionErrorFragment detectionErrorFragment = DetectionErrorFragment.newInstance(msg);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.detection_fragment_container, detectionErrorFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                // The result screen opens only when both picture and video exist; a success
                // missing either shows nothing.
                if (pic != null && videoInfo != null) {
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put("cmd", "COLLVID");
                    objectMap.put("collectType", card.getCardName());
                    objectMap.put("code", 1);

                    File videoFile = videoInfo.getFile();
                    // This MD5 and length are taken before prepareVideo prefixes the file, so they
                    // can be compared with the origMd5 in the later VIDMD5 event.
                    String origMd5 = FileUtils.md5(videoFile);
                    long origLen = videoFile.length();
                    objectMap.put("info", origMd5 + ", " + origLen);
                    objectMap.put("picInfo", pic.toInfoString());
                    DebugLog.info("COLLVID origMd5===" + origMd5 + ", len=" + origLen);

                    EventTracker.report(objectMap, activity);
                    // The result screen replaces the activity content, so it is posted to the UI
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            showDetectResult(pic, screen0Info, screen1Info, videoInfo, result);
                        }
                    });
                }
            }
        } else if (result == ImageDetector.DetectionResult.TIMEOUT) {
            // A timeout runs the base timeout handling and then logs PICTIMEOUT.
            onDetectTimeout();
            reportPicTimeout();
        }
    }

    public static void main(String[] args) {

        File videoFile = new File("/Users/dev/Downloads/111.mp4");

        /**
         * 使用RandomAccessFile在文件头插入字节
         */
        RandomAccessFile randomFile = null;
        try {

            String keeper_id = "00000000-0000-0000-0000-000000000000";
            byte[] keeperBuf = keeper_id.getBytes(Charset.forName("UTF-8"));
            randomFile = new RandomAccessFile(videoFile.getAbsolutePath(), "rws");
            int videoLen = (int)randomFile.length();
            byte[] buf = new byte[videoLen];
            //在源文件中读数据
            randomFile.read(buf,0,videoLen);

            //在源文件上重新写入keeper——id+原始的数据
            randomFile.seek(0);
            //写keeper——id
            randomFile.write(keeperBuf);
            randomFile.seek(keeperBuf.length);
            //把原来的数据写入
            randomFile.write(buf);

        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            FileUtils.closeQuietly(randomFile);
        }

        String newMd5 = FileUtils.md5(videoFile);
        System.out.println("md5===" + newMd5);

    }

    private void reportPicTimeout() {
        // The card name goes out both as collectType and as cardName, together with the card image
        // description.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("cmd", "PICTIMEOUT");
        objectMap.put("collectType", card.getCardName());
        objectMap.put("cardName", card.getCardName());
        objectMap.put("cardImgDesc", card.getCardImgDesc());
        EventTracker.track(objectMap);
    }

    /**
     * OCR识别
     */
    private void fetchOcrInfo() {

        // Requests OCR data after a successful upload and ends the session with its result. Event
        // codes are 1 for success, 2 for an API or parse error, and 3 for a network failure.
        // costTime counts from just before the request is set up.
        final Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("collectType", this.card.getCardName());
        objectMap.put("cmd", "GETOCR");
        final long startTime = System.currentTimeMillis();
        // The token and SDK version are packed into extraJsonObj and injected before the request.
        // A failure here is only logged, and the request still goes out.
        try {
            Map<String, Object> dataSource = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", SafetyHttp.getCommonParams().get("token"));
            jsonObject.put("sdkVer", "5.1.47.14");
            dataSource.put("extraJsonObj", jsonObject.toString());
            SafetyApiManager.getInstance().injectData(dataSource);
        } catch (Throwable e) {
            DebugLog.info(e.getMessage());
            e.printStackTrace();
        }

        SafetyApiManager.getInstance().requestOcrInfo(new RpcService.Callback() {
            @Override
            public void onSuccess(Object value) {
                DebugLog.info("get ocr info: " + (String) value);
                objectMap.put("costTime", System.currentTimeMillis() - startTime);
                try {
                    JSONObject resp = new JSONObject((String) value);
                    JSONObject data = resp.optJSONObject("data");
                    // A missing data object counts as code 0, which takes the error branch.
                    int code = data == null ? 0 : data.optInt("code");
                    objectMap.put("apiCode", code);
                    // Only 100000 returns OCR data; any other code closes the activity and ends
                    // with error 107.
                    if (code == 100000) {
                        objectMap.put("code", 1);
                        objectMap.put("errMsg", "json  code = " + code);
                        EventTracker.report(objectMap, activity);
                        activity.finish();
                        GodManager.getInstance().finishWithOcrResult(data);
                    } else {
                        objectMap.put("code", 2);
                        objectMap.put("errMsg", "json  code = " + code);
                        EventTracker.report(objectMap, activity);
                        activity.finish();
                        GodManager.getInstance()
                                .finishWithError(107, "getocr失败");
                    }
                    // In preview mode the data is also passed to the preview listener, even when
                    // it is null or the call failed.
                    if ("PREVIEW".equals(GodManager.getInstance().getMode())) {
                        GodManager.getInstance().notifyPreviewResult(3, data);
                    }
                } catch (JSONException e) {
                    // A parse failure is only reported; the activity stays open and no finish call
                    // is made.
                    objectMap.put("code", 2);
                    objectMap.put("errMsg", "json解析失败");
                    EventTracker.report(objectMap, activity);
                }
            }

            @Override
            public void onFailure(IOException e) {
                // A network failure closes the activity and ends with error 107, the same as an
                // API error.
                objectMap.put("costTime", System.currentTimeMillis() - startTime);
                objectMap.put("code", 3);
                objectMap.put("errMsg", e == null ? "" : e.getMessage());
                EventTracker.report(objectMap, activity);
                activity.finish();
                GodManager.getInstance()
                        .finishWithError(107, "getocr失败");
            }
        });
    }

    private void uploadDetection(final CardDetection.PicInfo pic,
                                 final CardDetection.PicInfo screen0Info,
                                 final CardDetection.PicInfo screen1Info,
                                 final File video,
                                 final RpcService.Callback callback) {
        // A video given but missing from disk aborts before any dialog or upload, and the callback
        // is never called.
        if (video != null && !video.exists()) {
            DebugLog.error("video not exist!!!");
            return;
        }
        // One key per call encrypts every file part. The key itself is sent encrypted in the sc
        // field of dataJson.
        byte[] key = CryptoUtils.generateKey();
        final ProgressDialogFragment loading = new LoadingDialog();
        loading.setContent(activity.getString(R.string.safety_god_upload_file_text), false);
        loading.show(activity.getSupportFragmentManager(), "loading");
        Map<String, Object> dataSource = new HashMap<>();
        dataSource.put("cardsImgCode", card.getCardName());
        byte[] img1 = CryptoUtils.encrypt(pic.imageData, key);
        dataSource.put("img1", new UploadForm.FilePart(img1, "img1.jpg"));

        // MarkTask builds the watermark with GodManager.addMark. Its code is sent as mark; a mark
        // image is stamped with the keeperId and uploaded encrypted as markPic.
        MarkTask.Result markInfo = MarkTask.addMark(activity, GodManager.getInstance().getConfig().markSetting, pic.imageData, new MarkTask.MarkHandler() {
            @Override
            public int mark(byte[] tmpl, int ang, int side, byte[] img, int mode) {
                return GodManager.getInstance().addMark(tmpl, ang, side, img, mode);
            }
        });
        dataSource.put("mark", markInfo.code);
        if (null != markInfo.markImage) {
            String token = String.valueOf(SafetyHttp.getCommonParams().get("keeperId"));
            markInfo.markImage = KeeperMark.apply(
                    activity,
                    markInfo.markImage,
                    token);
            byte[] tmplMark = CryptoUtils.encrypt(markInfo.markImage, key);
            dataSource.put("markPic", new UploadForm.FilePart(tmplMark, "markPic.jpg"));
        }
        // A mark code of -1 is reported as ADD_MARK_FAIL with MarkTask's message, and the upload
        // still goes ahead.
        if (-1 == markInfo.code) {
            Map<String, Object> extraData = new HashMap<>();
            extraData.put("cmd", "ADD_MARK_FAIL");
            extraData.put("errMsg", markInfo.errMsg);
            EventTracker.report(extraData, activity);
        }

        // Screenshots are sent only when the config allows them and both are present. The same
        // check gates license0 and license1 in dataJson.
        if (GodManager.getInstance().getConfig().uploadScreenshots && screen0Info != null && screen1Info != null) {
            byte[] screen0 = CryptoUtils.encrypt(screen0Info.imageData, key);
            dataSource.put("screen0", new UploadForm.FilePart(screen0, "screen0.jpg"));
            byte[] screen1 = CryptoUtils.encrypt(screen1Info.imageData, key);
            dataSource.put("screen1", new UploadForm.FilePart(screen1, "screen1.jpg"));
        }
        String md5 = "";
        if (video != null) {
            DebugLog.debug("upload video file = " + video.getAbsolutePath());
            dataSource.put("video", CryptoUtils.encryptFile(video, key));
            // The hash is taken from the file on disk, which prepareVideo has already prefixed;
            // without a video the MD5 stays "".
            md5 = FileUtils.md5(video);
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("videoMd5", md5);
            jsonObject.put("x1", pic.x1);
            jsonObject.put("y1", pic.y1);
            jsonObject.put("x2", pic.x2);
            jsonObject.put("y2", pic.y2);
            // Scores are formatted to six decimals; Locale.CHINA writes the decimal point as '.'.
            jsonObject.put("qscore", String.format(Locale.CHINA, "%.6f", pic.qualityScore));
            jsonObject.put("bscore", String.format(Locale.CHINA, "%.6f", pic.blurScore));
            jsonObject.put("rscore", String.format(Locale.CHINA, "%.6f", pic.reflectionScore));

            // Maps preview coordinates to capture pixels. For example, picture 1920x1080 over
            // preview 960x540 scales by 2, so scanLeft 100 becomes scan_x1 200.
            float xScalePicture = this.pictureWidth / GodManager.getInstance().getConfig().previewWidth;//图片放大到识别图的系数
            float yScalePicture = this.pictureHeight / GodManager.getInstance().getConfig().previewHeight;//图片放大到识别图的系数

            float scane_x1 = GodManager.getInstance().getConfig().scanLeft * xScalePicture;//扫描区域x1
            float scane_x2 = GodManager.getInstance().getConfig().scanRight * xScalePicture;//扫描区域x2
            float scane_y1 = GodManager.getInstance().getConfig().scanTop * yScalePicture;//扫描区域y1
            float scane_y2 = GodManager.getInstance().getConfig().scanBottom * yScalePicture;//扫描区域y2

            jsonObject.put("scan_x1", scane_x1);
            jsonObject.put("scan_y1", scane_y1);
            jsonObject.put("scan_x2", scane_x2);
            jsonObject.put("scan_y2", scane_y2);
            // scale_x and scale_y are the right and bottom margins beyond the scan area, in
            // capture pixels. With previewWidth 960, scanRight 900 and scale 2, scale_x is
            // (960-900)*2 = 120.
            double scaleX = (GodManager.getInstance().getConfig().previewWidth - GodManager.getInstance().getConfig().scanRight) * xScalePicture;
            jsonObject.put("scale_y", (GodManager.getInstance().getConfig().previewHeight - GodManager.getInstance().getConfig().scanBottom) * yScalePicture);
            jsonObject.put("scale_x", scaleX);
            if (GodManager.getInstance().getConfig().uploadScreenshots && screen0Info != null && screen1Info != null){
                jsonObject.put("license0", screen0Info.license);
                jsonObject.put("license1", screen1Info.license);
            }
            jsonObject.put("sc", CryptoUtils.encryptKey(key));
            jsonObject.put("system", "Android");
            jsonObject.put("phone_model", DeviceInfo.getModel());
            jsonObject.put("sdkVer", "5.1.47.14");
            jsonObject.put("accessType", "SDK");
            dataSource.put("dataJson", jsonObject.toString());
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        // A picture accepted after three low-quality attempts is reported as KEEPUPLOAD before the
        // upload.
        if (pic.noGoodQualityThreeTimes) {
            DebugLog.info("noGoodQ3Times upload!!!");
            Map<String, Object> reportMap = new HashMap<>();
            reportMap.put("collectType", card.getCardName());
            reportMap.put("cmd", "KEEPUPLOAD");
            EventTracker.report(reportMap, activity);
        }
        uploadData(dataSource, loading, callback);
    }

    private void uploadData(final Map<String, Object> dataSource, final DialogFragment loading, final RpcService.Callback callback) {

        // One tracking map and start time per attempt. Each retry calls this method again, so it
        // gets a fresh map and costTime.
        final Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("collectType", this.card.getCardName());
        objectMap.put("cmd", "UPLOAD");
        // The common request params are merged into the UPLOAD event as well.
        objectMap.putAll(SafetyHttp.getCommonParams());
        final long startTime = System.currentTimeMillis();
        final RpcService.Callback o2 = new RpcService.Callback() {
            @Override
            public void onSuccess(Object value) {
                DebugLog.info("upload api success, value:" + (String) value);
                objectMap.put("costTime", System.currentTimeMillis() - startTime);
                try {
                    JSONObject respObj = new JSONObject((String) value);
                    // The outer apiCode is treated as the HTTP status, and the data object's code
                    // is the business code. getInt throws when apiCode is missing, which goes to
                    // onFailure below.
                    int httpCode = respObj.getInt("apiCode");
                    JSONObject data = respObj.optJSONObject("data");
                    int apiCode = 0;
                    if (data != null) {
                        apiCode = data.optInt("code");
                    }
                    objectMap.put("apiCode", apiCode);

                    // Every parsed response reports its business code under all_error_code, before
                    // any branch.
                    Map<String, Object> reportMap = new HashMap<>();
                    reportMap.put("cmd", "all_error_code");
                    reportMap.put("code", apiCode);
                    EventTracker.report(reportMap, activity);

                    // Accepted means HTTP 200 together with either a success action or a code
                    // UploadResp2 accepts. Only this branch calls the caller's callback, passing
                    // the data object.
                    if (httpCode == 200 && (
                            SafetyHttp.getAction(apiCode) == SafetyHttp.HttpAction.SUCCESS || UploadResp2.isAcceptedCode(apiCode))) {
                        loading.dismiss();
                        objectMap.put("code", 1);
                        objectMap.put("errMsg", apiCode);
                        EventTracker.report(objectMap, activity);
                        callback.onSuccess(data);
                    } else if (SafetyHttp.getAction(apiCode) == SafetyHttp.HttpAction.QUIT) {
                        objectMap.put("code", 4);
                        objectMap.put("errMsg", apiCode);
                        EventTracker.report(objectMap, activity);
                        GodManager.getInstance().finishWithError(103, "upload失败");
                        activity.finish();
                        if ("PREVIEW".equals(GodManager.getInstance().getMode())) {
                            GodManager.getInstance().notifyPreviewCode(4);
                        }
                    } else if (apiCode == 100014 || apiCode == 100013) {
                        objectMap.put("code", 5);
                        objectMap.put("errMsg", apiCode);
                        EventTracker.report(objectMap, activity);
                        loading.dismiss();
                        showNewDoorGodDialog();
                    } else {
                        // Other codes retry with the same data and loading dialog while retryCount
                        // is below 3 before its increment. After that the fail fragment shows
                        // "验证失败" ("verification failed").
                        if (retryCount++ < 3) {
                            objectMap.put("code", 2);
                            objectMap.put("errMsg", "retry, " + apiCode);
                            EventTracker.report(objectMap, activity);
                            uploadData(dataSource, loading, callback);
                        } else {
                            objectMap.put("code", 2);
                            objectMap.put("errMsg", "retry out, " + apiCode);
                            EventTracker.report(objectMap, activity);
                            loading.dismiss();
                            showFailFragment("验证失败");
                        }
                    }
                } catch (Exception e) {
                    DebugLog.logException(e);
                    // Parse or callback exceptions go to onFailure and use the same retry budget.
                    onFailure(new IOException(e));
                }
            }

            @Override
            public void onFailure(IOException exception) {
                DebugLog.info("upload api fail, msg=" + exception.getMessage());
                objectMap.put("costTime", System.currentTimeMillis() - startTime);
                objectMap.put("code", 3);
                objectMap.put("errMsg", exception.getMessage());
                EventTracker.report(objectMap, activity);
                // Network failures share retryCount with bad responses. Once it is used up, a fail
                // fragment without a message appears and error 700005 is reported.
                if (retryCount++ < 3) {
                    uploadData(dataSource, loading, callback);
                } else {
                    loading.dismiss();
                    showFailFragment(null);
                    Map<String, Object> reportMap = new HashMap<>();
                    reportMap.put("cmd", "all_error_code");
                    reportMap.put("code", 700005);
                    EventTracker.report(reportMap, activity);
                }
            }
        };
        // Whichever flow is active chooses the endpoint; both get the same data and response
        // handling.
        if (isNewDoorGod) {
            SafetyApiManager.getInstance().uploadForNewDoorGod(dataSource, o2);
        } else {
            SafetyApiManager.getInstance().upload(dataSource, o2);
        }
    }


    private void showFailFragment(String msg) {
        UploadFailFragment fragment = UploadFailFragment.newInstance();
        Bundle bundle = new Bundle();
        // A null message leaves the message key out of the arguments, which the network-failure
        // path relies on.
        if (msg != null) {
            bundle.putString("message", msg);
        }
        fragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.detection_fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void showNewDoorGodDialog() {
        RetryTipFragment fragment = RetryTipFragment.newInstance();
        Bundle bundle = new Bundle();
        // The flag is always true here, whatever the presenter's own isNewDoorGod value.
        bundle.putBoolean("isNewDoorGod", true);
        fragment.setArguments(bundle);
        // Recapture resets and restarts the matching detection flow like recapture(), but logs no
        // RECAPTURE event.
        fragment.setOnRecaptureListener(new Runnable() {
            @Override
            public void run() {
                resetState();
                if (isNewDoorGod) {
                    startNewDetection();
                } else {
                    startDetection();
                }
            }
        });
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.detection_fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
