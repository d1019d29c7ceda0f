/* Stand-in for the OneSdk capture SDK's capture page (camera and detector UI): it keeps the bound presenter and
 * whether the confirm page shows; no camera, page, dialog or tracking runs here, so the default actions do nothing. */
package com.didi.safety.onesdk.business.detect;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.MixedInfo;
import com.didi.safety.onesdk.business.base.BaseEventCallback;
import com.didichuxing.security.ocr.OcrHost;

import org.json.JSONObject;

public class BaseDetectView {
    private final Tracker tracker = new Tracker();
    private final DialogHelper dialogHelper = new DialogHelper();
    private boolean confirmMode;

    public BaseDetectView(FragmentActivity activity, BaseEventCallback eventCallback, SharedInfo sharedInfo, OcrHost host) {
    }

    public void bindPresenter(DetectPresenter presenter) {
    }

    public void showConfirmPage() {
        confirmMode = true;
    }

    public boolean isConfirmMode() {
        return confirmMode;
    }

    public String getPageName() {
        return "confirmpg";
    }

    protected void onPageShow() {
    }

    protected void showExitDialog(View.OnClickListener leftListener, View.OnClickListener rightListener) {
    }

    protected void onRetake() {
    }

    protected void onResult(MixedInfo mixedInfo) {
    }

    protected void resetPage() {
    }

    public void onNextClick() {
    }

    public void onNegativeClick() {
    }

    public boolean hasCustomResultPage() {
        return false;
    }

    public View getCustomResultPage() {
        return null;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public DialogHelper getDialogHelper() {
        return dialogHelper;
    }

    /** The page's tracking: nothing is sent here. */
    public static class Tracker {
        public void trackPageShow(JSONObject resultPageInfo) {
        }

        public void trackRetake() {
        }

        public void trackResult(int result) {
        }

        public void trackResultPage(int result, JSONObject resultPageInfo) {
        }
    }

    /** The page's dialogs: none is shown here. */
    public static class DialogHelper {
        public void showResultDialog(JSONObject resultPageInfo, View.OnClickListener leftListener,
                                     View.OnClickListener rightListener) {
        }

        public void showDialog(String title, String message, View.OnClickListener leftListener,
                               View.OnClickListener rightListener) {
        }
    }
}
