/*
 * Shows the captured card picture after recording ends, then uploads the encrypted picture, an
 * optional marked copy and the recorded video, retrying on failure. onRecordFinished releases the
 * camera, keeps state and mode, and posts showResult to the UI thread. showResult builds the
 * result page and either waits for the next-step button or uploads at once, depending on the
 * showResultPage config flag. uploadVideo assembles the multipart parameters and hands them to
 * uploadApi, whose callback retries, shows a fail or quit dialog, or passes the response data to
 * showResult's callback, which sets uploadSuccess and calls finishUpload. The uploadSuccess,
 * videoMd5 and retryCount fields are shared by these steps and by repeated button presses.
 */
package com.didi.safety.shannon.detection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.didi.safety.god.R;
import com.didi.safety.god.http.Card;
import com.didi.safety.god.http.SafetyHttp;
import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god.http.HttpReporter;
import com.didi.safety.god.manager.GodSdk;
import com.didi.safety.god.util.DebugLog;
import com.didi.safety.god.util.FileUtils;
import com.didi.safety.god.task.MarkTask;
import com.didi.safety.god.task.TaskHelper;
import com.didi.safety.god.ui.HollowEffectView;
import com.didi.safety.god.ui.ImageDetector;
import com.didi.safety.god.ui.DetectionView;
import com.didi.safety.god.ui.UploadingDialog;
import com.didi.safety.shannon.util.ShannonTracker;
import com.didi.safety.shannon.ui.ShannonImageFragment;
import com.didi.safety.shannon.ui.dialog.ShannonNormalDialog;
import com.didi.safety.shannon.upload.ShannonUploader;
import com.didi.sdk.util.ToastHelper;
import com.didi.sdk.view.dialog.LoadingDialog;
import com.didichuxing.dfbasesdk.http.multipart.BytePart;
import com.didichuxing.dfbasesdk.utils.CryptoUtils;
import com.didichuxing.foundation.rpc.RpcCallback;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.security.safecollector.DeviceInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShannonResultPresenter extends ShannonDetectionBase {
    /**
     * Set by the upload callback when the response code is 100000; a later next-step press then
     * skips a second upload and goes straight to finishUpload.
     */
    private boolean uploadSuccess;
    /**
     * MD5 of the video after the keeper id was prepended. Once set, uploadVideo skips rewriting
     * the file, so uploading the same video again does not prepend the id a second time.
     */
    private String videoMd5;
    /**
     * Incremented by both the bad-result path and the failure path of uploadApi and never reset
     * here, so it limits retries across all uploads made by this presenter.
     */
    private int retryCount;

    /**
     * Hands everything to the base class, which supplies the activity, card and cardTitle used
     * below.
     */
    public ShannonResultPresenter(FragmentActivity activity, View statusBar, View cancelLayout,
                                  DetectionView detectionView, Card card) {
        super(activity, statusBar, cancelLayout, detectionView, card);
    }

    /**
     * Builds the result page for one capture and wires its buttons; it runs on the UI thread
     * because onRecordFinished posts it there. picInfo must be non-null and its image must hold
     * encoded image bytes.
     */
    private void showResult(final DetectionView.PictureInfo picInfo, final DetectionView.VideoInfo videoInfo) {
        resetView();

        // Inflated without a parent, so the root's layout params are dropped; the view is
        // installed with setContentView only when the result page is enabled.
        final View view = activity.getLayoutInflater().inflate(R.layout.shannon_detection_result, null);
        view.findViewById(R.id.back_layout).setOnClickListener(this);
        ImageView confirmImage = view.findViewById(R.id.shannon_confirm_image);
        final TextView zoomInTv = view.findViewById(R.id.zoom_in_tv);
        TextView confirmTitle = view.findViewById(R.id.confirm_title);
        confirmTitle.setText(activity.getString(R.string.safety_god_detect_screen_card_prefix) + cardTitle);
        HollowEffectView hollowEffectView = view.findViewById(R.id.shannon_detection_hollow_effect_view);
        // The overlay targets the confirm_image view, while the decoded bitmap goes into the
        // separate shannon_confirm_image view.
        hollowEffectView.setTargetView(view.findViewById(R.id.confirm_image));
        // decodeByteArray returns null for bytes it cannot decode; the ImageView then shows
        // nothing and the zoom fragment receives null.
        Bitmap bmp = BitmapFactory.decodeByteArray(picInfo.image, 0, picInfo.image.length);
        confirmImage.setImageBitmap(bmp);
        if (bmp != bmp) {
            bmp.recycle();
        }
        // Copied into a final local so the zoom click listener can capture it.
        final Bitmap bitmap = bmp;
        ((View) zoomInTv.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportZoomClick();
                ShannonImageFragment fragment = ShannonImageFragment.newInstance();
                fragment.setPicture(bitmap);
                fragment.setPicture(bitmap);

                // Replacing the container with the zoom fragment and adding the transaction to the
                // back stack lets the back key return to the result page.
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.detection_fragment_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        final View nextStepBtn = view.findViewById(R.id.confirm_btn);

        View reDetectBtn = view.findViewById(R.id.confirm_recapture_btn);
        TextView reDetectText = view.findViewById(R.id.shannon_confirm_recapture_btn);
        reDetectText.setText(activity.getString(R.string.safety_god_redetect_btn_text));

        // Called by uploadApi only after it has judged the reply a success, with the reply's data
        // object; a null data object ends here with a log and no finish.
        final RpcCallback.Callback callback = new RpcCallback.Callback() {
            @Override
            public void onSuccess(Object value) {
                DebugLog.d("upload resp callback, value===" + value);
                try {
                    JSONObject data = (JSONObject) value;
                    if (data == null) {
                        DebugLog.w("upload resp data is null!!!");
                        return;
                    }
                    int code = data.optInt("code");
                    // Only 100000 counts as success, yet any other code still reaches finishUpload
                    // below; because uploadSuccess stays false then, a later next-step press
                    // uploads again.
                    uploadSuccess = (code == 100000);
                    if (activity != null) {
                        // GodSdk.release runs before finishUpload, guarded against a null
                        // activity.
                        GodSdk.getInstance().release(activity);
                    }
                    finishUpload(picInfo, videoInfo);
                } catch (Exception e) {
                    DebugLog.e(e);
                }
            }

            @Override
            public void onFailure(IOException e) {
                DebugLog.d("upload fail, msg===" + e.getMessage());
            }
        };

        nextStepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShannonTracker.track("101032");
                // After a successful upload a repeat press only finishes, without sending the data
                // again.
                if (uploadSuccess) {
                    finishUpload(picInfo, videoInfo);
                    return;
                }

                // With no videoInfo the picture is uploaded alone and the file argument is null.
                uploadVideo(picInfo, (videoInfo != null) ? videoInfo.getFile() : null, callback);
            }
        });

        reDetectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-detect passes action 2 to finishWithCode, which reports and then closes the
                // page.
                finishWithCode(2);
            }
        });
        // With showResultPage set, the page is shown and detectState becomes 3; otherwise the view
        // is built but never shown and the upload starts at once below.
        if (GodSdk.getInstance().getConfig().showResultPage) {
            ShannonTracker.track("101030");
            activity.setContentView(view);
            GodSdk.getInstance().getConfig().detectState = 3;
        }

        // Reset for every new result so a new capture does not inherit the previous success flag,
        // and a null MD5 lets the new video get the keeper id prepended.
        uploadSuccess = false;
        videoMd5 = null;
        if (GodSdk.getInstance().getConfig().showResultPage) {
            nextStepBtn.setClickable(true);
        } else {
            uploadVideo(picInfo, (videoInfo != null) ? videoInfo.getFile() : null, callback);
        }

    }

    /**
     * Runs after a successful upload reply or on a repeat next-step press. It shows the success
     * toast, may request OCR, deletes the local video and then calls notifyFinish. The video is
     * deleted only here, so retries before this point still find the file.
     */
    private void finishUpload(final DetectionView.PictureInfo picInfo, final DetectionView.VideoInfo videoInfo) {
        ToastHelper.showToast(activity, R.string.safety_upload_success);
        if (isOcrEnabled()) {
            requestOcrInfo();
        }

        if (videoInfo != null) {
            File videoFile = videoInfo.getFile();
            if (videoFile.exists()) {
                boolean delete = videoFile.delete();
                DebugLog.d(videoFile.getAbsolutePath() + " delete ok? " + delete);
            }
        }
        notifyFinish();
    }

    /**
     * finishPage is called before exitPage, both from the base class, after the event report.
     */
    private void finishWithCode(int action) {
        reportEvent(action, "");

        finishPage();
        exitPage();
    }

    private void reportEvent(int code, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("eventid", "101041");
        params.put("code", 1);
        HttpReporter.report(params);
    }

    private void reportZoomClick() {
        ShannonTracker.track("101036");
    }

    @Override
    public void onResultUri(Uri uri) {
        super.onResultUri(uri);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStateChanged(final int state) {
        super.onStateChanged(state);
    }

    @Override
    public void onStatusChanged(int e, boolean illegal) {

    }

    /**
     * Releases the camera first, then stores the recorder's state and mode. Nothing is shown if
     * the activity is finishing or picInfo is null, so a capture without a picture leaves the
     * current screen as it is.
     */
    @Override
    public void onRecordFinished(final DetectionView.PictureInfo picInfo, DetectionView.PictureInfo lightedPicInfo, DetectionView.PictureInfo bestPicInfo,
                                 final DetectionView.VideoInfo videoInfo, final ImageDetector.DetectionResult result, boolean uploadFinish, int state2, int mode2) {
        super.onRecordFinished(picInfo, lightedPicInfo, bestPicInfo, videoInfo, result, uploadFinish, state2, mode2);
        DebugLog.d("record finish, result = " + result + ", picInfo=" + picInfo + ", videoInfo=" + videoInfo);
        releaseCamera();
        state = state2;
        mode = mode2;
        if (activity.isFinishing()) {
            DebugLog.d("activity is finishing, ignore===");
            return;
        }
        if (picInfo != null) {
            if (videoInfo != null) {
                File videoFile = videoInfo.getFile();
                // Logs the MD5 and length of the video as recorded, before uploadVideo prepends
                // the keeper id.
                DebugLog.i("COLLVID origMd5===" + FileUtils.md5(videoFile) + ", len=" + videoFile.length());
            }
            // showResult inflates and sets views, which must happen on the UI thread, so it is
            // posted with runOnUiThread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showResult(picInfo, videoInfo);
                }
            });
        }
    }

    /**
     * Standalone routine that prepends a UTF-8 id string to a local video file in place and prints
     * the new MD5, with the same read, seek and write steps uploadVideo uses.
     */
    public static void main(String[] args) {
        File videoFile = new File("/Users/dev/Downloads/111.mp4");
        RandomAccessFile raf = null;
        try {
            String keeperId = "YOUR_KEEPER_ID";
            byte[] bytes = keeperId.getBytes(Charset.forName("UTF-8"));
            raf = new RandomAccessFile(videoFile.getAbsolutePath(), "rws");
            int videoLength = (int) raf.length();
            byte[] videoData = new byte[videoLength];
            raf.read(videoData, 0, videoLength);
            raf.seek(0);
            raf.write(bytes);
            raf.seek(bytes.length);
            raf.write(videoData);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeFile(raf);
        }
        System.out.println("md5===" + FileUtils.md5(videoFile));
    }

    /**
     * Fetches OCR info after a successful upload and reports the result code with the request's
     * duration. A parsed reply and a network failure both finish the activity; a JSON parse error
     * only prints the stack trace.
     */
    private void requestOcrInfo() {
        final Map<String, Object> params = new HashMap<>();
        params.put("collectType", card.getCardName());
        params.put("eventid", "101034");
        final long startTime = System.currentTimeMillis();
        // 请求 OCR 的信息
        new RpcRequest(this.activity.getApplicationContext())
                .service(SafetyHttp.HttpApi.class, SafetyHttp.getBaseUrl())
                .execute(SafetyHttp.getCommonParams(), SafetyHttp.getOcrUrl(), new RpcCallback.Callback() {

            @Override
            public void onSuccess(Object value) {
                handleOcrResult((String) value);
            }

            public void handleOcrResult(String value) {
                DebugLog.i("get ocr info: " + value);
                // costTime runs from just before the request was built until the reply arrives.
                params.put("costTime", System.currentTimeMillis() - startTime);
                try {
                    JSONObject resp = new JSONObject(value);
                    JSONObject data = resp.optJSONObject("data");
                    // A reply without a data object is reported with code 0.
                    int code = (data != null) ? data.optInt("code") : 0;
                    params.put("code", code);
                    HttpReporter.report(params, activity);

                    if (code == 100000) {
                        activity.finish();
                    } else {
                        activity.finish();
                    }
                    // In PREVIEW mode the data object is also reported with result 3, before the
                    // general report below.
                    if ("PREVIEW".equals(GodSdk.getInstance().getMode())) {
                        GodSdk.getInstance().reportResult(3, data);
                    }

                    Map<String, Object> map = new HashMap<String, Object>();
                    // The whole response object is handed to reportResult with 100000.
                    GodSdk.getInstance().reportResult(100000, "GetOcr 成功", resp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // failed to request ocr info, directly finish
                activity.finish();
                // Network failure is reported to the SDK as error 107 after the activity is
                // finished.
                GodSdk.getInstance().reportError(107, "GetOcr 失败");
            }
        });
    }

    /**
     * Builds the multipart parameter map and starts the upload. A video file that is given but no
     * longer exists aborts before any dialog is shown, while a null file uploads without video.
     * One key encrypts the image, the marked image and the video, and a signature of that key
     * travels in dataJson as sc.
     */
    private void uploadVideo(DetectionView.PictureInfo picData, File videoFile, RpcCallback.Callback callback) {
        if ((videoFile != null) && (!videoFile.exists())) {
            DebugLog.w("video not exist!!!");
            return;
        }
        // A fresh key per call, so a repeat press re-encrypts everything; retries inside uploadApi
        // reuse these params and this key.
        byte[] encryptKey = CryptoUtils.generateKey();
        LoadingDialog dialog = new UploadingDialog();
        dialog.setMessage(activity.getString(R.string.safety_god_upload_file_text_for_shannon), false);
        // Shown here and dismissed only by uploadApi's callback, on success, quit or final
        // failure.
        dialog.show(activity.getSupportFragmentManager(), "loading");
        Map<String, Object> params = new HashMap<>();
        params.put("cardsImgCode", card.getCardName());
        byte[] encryptedImage = CryptoUtils.encrypt(picData.image, encryptKey);
        params.put("img1", new BytePart(encryptedImage, "img1.jpg"));
        // do image task
        TaskHelper.TaskResult result = TaskHelper.run(activity,
                GodSdk.getInstance().getConfig().taskType,
                picData.image,
                new TaskHelper.Processor() {
                    @Override
                    public int process(byte[] srcData, int offsetIn, int length, byte[] target, int offOut) {
                        return GodSdk.getInstance().process(srcData, offsetIn, length, target, offOut);
                    }
                });
        // The task's result code is sent as mark, and -1 also triggers an error report below. When
        // the task returns an image, it goes through MarkTask.draw with the keeper id and is sent
        // encrypted as markPic.
        params.put("mark", result.code);
        if (result.image != null) {
            // String.valueOf turns a missing keeperId into the text "null" here, unlike the cast
            // used for the video below.
            String keeperId = String.valueOf(SafetyHttp.getCommonParams().get("keeperId"));
            result.image = MarkTask.draw(activity, result.image, keeperId);
            byte[] markEncrypted = CryptoUtils.encrypt(result.image, encryptKey);
            params.put("markPic", new BytePart(markEncrypted, "markPic.jpg"));
        }

        // report mark event
        if (-1 == result.code) {
            Map<String, Object> paramsReport = new HashMap<>();
            paramsReport.put("eventid", "101051");
            paramsReport.put("errMsg", result.errMsg);
            HttpReporter.report(paramsReport, activity);
        }

        if (videoFile != null) {
            DebugLog.d("upload video file = " + videoFile.getAbsolutePath());
        }
        // Only the first upload of a video rewrites it: videoMd5 is empty until this block runs
        // and is set at its end even if the rewrite failed.
        if (videoFile != null && TextUtils.isEmpty(videoMd5)) {
            RandomAccessFile raf = null;

            String origMd5 = FileUtils.md5(videoFile);
            long origLen = videoFile.length();

            long encVideoLenWithKey = 0;
            try {
                // A missing keeperId makes getBytes throw; the catch leaves the file unchanged and
                // the upload continues with it.
                String keeperId = (String) SafetyHttp.getCommonParams().get("keeperId");
                byte[] bytes = keeperId.getBytes(Charset.forName("UTF-8"));

                raf = new RandomAccessFile(videoFile.getAbsolutePath(), "rws");
                // The file becomes id bytes followed by the original content. A 1000-byte video
                // with a 12-byte id reads all 1000 bytes, writes the id at offset 0, then the data
                // from offset 12, giving 1012 bytes. The int cast and the full in-memory copy
                // bound the size; "rws" writes content and metadata synchronously.
                int videoLength = (int) raf.length();
                encVideoLenWithKey = videoLength + bytes.length;
                byte[] videoData = new byte[videoLength];
                raf.read(videoData, 0, videoLength);
                raf.seek(0);
                raf.write(bytes);
                raf.seek(bytes.length);
                raf.write(videoData);
            } catch (Exception e) {
                // the upload goes on with the file as it is
            } finally {
                FileUtils.closeFile(raf);
            }
            // MD5 of the file as it now stands, sent in dataJson as videoMd5.
            videoMd5 = FileUtils.md5(videoFile);
            DebugLog.i("COLLVID 2 origMd5===" + origMd5 + ", len=" + origLen
                    + ", md5=" + videoMd5 + ", len=" + encVideoLenWithKey);
        }
        if (videoFile != null) {
            // The whole file, including the prepended id, is encrypted into memory with the same
            // key as the images.
            byte[] encryptedVideo = CryptoUtils.encrypt(videoFile, encryptKey);
            params.put("video", encryptedVideo);
        }

        try {
            // If building this JSON throws, the error is only logged and dataJson is left out of
            // params.
            JSONObject json = new JSONObject();
            if (videoMd5 != null) {
                json.put("videoMd5", videoMd5);
            }
            json.put("sc", CryptoUtils.sign(encryptKey));
            json.put("system", "Android");
            json.put("phone_model", DeviceInfo.getModel());
            json.put("sdkVer", "5.1.47.14");
            json.put("accessType", "SDK");
            params.put("dataJson", json.toString());
        } catch (Exception e) {
            DebugLog.e(e);
        }

        // A picture kept despite repeated low quality adds a KEEPUPLOAD report; it does not change
        // params.
        if (picData.noGoodQ3Times) {
            DebugLog.i("noGoodQ3Times upload!!!");
            Map<String, Object> paramsLowQuality = new HashMap<>();
            paramsLowQuality.put("collectType", card.getCardName());
            paramsLowQuality.put("cmd", "KEEPUPLOAD");
            HttpReporter.report(paramsLowQuality, activity);
        }
        uploadApi(params, dialog, callback);
    }

    /**
     * Sends params through ShannonUploader and decides what follows from the reply. Success needs
     * apiCode 200 and a data code that SafetyHttp or UploadResp2 accepts; a quit code shows the
     * quit dialog; anything else retries with the same params and dialog until retryCount runs
     * out, then shows the fail dialog. Each attempt builds fresh logParams and a fresh start time,
     * so costTime is per attempt.
     */
    private void uploadApi(final Map<String, Object> params, final DialogFragment dialog, final RpcCallback.Callback callback) {
        final Map<String, Object> logParams = new HashMap<>();
        logParams.put("collectType", card.getCardName());
        logParams.put("eventid", "101033");

        logParams.putAll(SafetyHttp.getCommonParams());

        final long startTime = System.currentTimeMillis();
        RpcCallback.Callback callback2 = new RpcCallback.Callback() {
            @Override
            public void onSuccess(Object value) {
                handleApiResult((String) value);
            }

            public void handleApiResult(String value) {
                DebugLog.i("upload api success, value:" + value);
                logParams.put("costTime", System.currentTimeMillis() - startTime);
                try {
                    JSONObject resp = new JSONObject(value);
                    // getInt throws when apiCode is absent; the catch hands that to onFailure,
                    // which also counts as a retry.
                    int status = resp.getInt("apiCode");
                    JSONObject data = resp.optJSONObject("data");
                    int code = 0;
                    if (data != null) {
                        code = data.optInt("code");
                    }
                    // Logged as apiCode is the data code, not the apiCode status read above.
                    logParams.put("apiCode", code);
                    if ((status == 200) &&
                            ((SafetyHttp.toAction(code) == SafetyHttp.HttpAction.SUCCESS)
                                    || UploadResp2.isSuccess(code))) {
                        dialog.dismiss();

                        logParams.put("code", 1);
                        logParams.put("errMsg", code);
                        HttpReporter.report(logParams, activity);

                        callback.onSuccess(data);
                    } else if (SafetyHttp.toQuitAction(code) == SafetyHttp.HttpAction.QUIT) {
                        dialog.dismiss();

                        logParams.put("code", 4);
                        logParams.put("errMsg", code);
                        HttpReporter.report(logParams, activity);

                        GodSdk.getInstance().reportError(103, "upload失败");
                        showUploadQuitDialog(code);
                    } else if (retryCount++ < 3) {
                        // retry
                        logParams.put("code", 2);
                        logParams.put("errMsg", "retry, " + code);
                        HttpReporter.report(logParams, activity);

                        // retryCount++ compares before incrementing: at 0, 1 and 2 it retries, at
                        // 3 it stops and becomes 4, so a fresh presenter makes up to four
                        // attempts.
                        uploadApi(params, dialog, callback);
                    } else {
                        logParams.put("code", 2);
                        logParams.put("errMsg", "retry out, " + code);
                        HttpReporter.report(logParams, activity);

                        // upload fail
                        dialog.dismiss();
                        showUploadFailDialog(code);
                    }
                } catch (Exception e) {
                    DebugLog.e(e);
                    // A reply that cannot be parsed goes down the same path as a network failure.
                    onFailure(new IOException(e));
                }
            }

            @Override
            public void onFailure(IOException e) {
                DebugLog.i("upload api fail, msg=" + e.getMessage());
                logParams.put("costTime", System.currentTimeMillis() - startTime);
                logParams.put("code", 3);
                logParams.put("errMsg", e.getMessage());
                HttpReporter.report(logParams, activity);

                // failure retry
                if (retryCount++ < 3) {
                    uploadApi(params, dialog, callback);
                } else {
                    // upload fail
                    dialog.dismiss();
                    // Network failures pass 3 to the fail dialog, the same value logged as code.
                    showUploadFailDialog(3);
                }
            }
        };

        ShannonUploader.getInstance().upload(params, callback2);
    }

    /**
     * Confirm closes the dialog and, only when the result page is off, finishes with action 2;
     * with the page on, the user stays there and can press next step to upload again. The failure
     * and its error code are then reported with the common params.
     */
    private void showUploadFailDialog(int errCode) {
        final ShannonNormalDialog dialog = new ShannonNormalDialog();
        dialog.setActivity(activity);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.confirm) {
                    dialog.dismiss();
                    if (GodSdk.getInstance().getConfig().showResultPage) {
                        return;
                    }

                    finishWithCode(2);
                }

            }
        });

        Map<String, Object> paramsReport = new HashMap<>();
        paramsReport.put("eventid", "101037");
        paramsReport.putAll(SafetyHttp.getCommonParams());
        paramsReport.put("errCode", errCode);
        HttpReporter.report(paramsReport, activity);
    }

    /**
     * Same as the fail dialog but set up with setQuitActivity and finishing with action 3, for
     * codes SafetyHttp maps to QUIT.
     */
    private void showUploadQuitDialog(int errCode) {
        final ShannonNormalDialog dialog = new ShannonNormalDialog();
        dialog.setQuitActivity(activity);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.confirm) {
                    dialog.dismiss();
                    if (GodSdk.getInstance().getConfig().showResultPage) {
                        return;
                    }

                    finishWithCode(3);
                }
            }
        });
        Map<String, Object> paramsReport = new HashMap<>();
        paramsReport.put("eventid", "101037");
        paramsReport.putAll(SafetyHttp.getCommonParams());
        paramsReport.put("errCode", errCode);
        HttpReporter.report(paramsReport, activity);
    }

}
