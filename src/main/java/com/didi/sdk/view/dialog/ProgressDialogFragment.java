package com.didi.sdk.view.dialog;

/** A loading dialog with its text (and cancelable flag) and an optional progress drawable. */
public class ProgressDialogFragment extends LoadingDialog {
    private int progressDrawable;

    public void setContent(String content, boolean cancelable) {
        setMessage(content, cancelable);
    }

    public void setProgressDrawable(int drawableRes) {
        progressDrawable = drawableRes;
    }
}
