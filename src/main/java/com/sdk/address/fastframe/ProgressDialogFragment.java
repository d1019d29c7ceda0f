/*
 * Shows a borderless loading dialog with an optional message, driven by BaseActivity through
 * setMessage, setOnCancelListener and show. The message is written to the saved state and read
 * back in both onActivityCreated and onViewStateRestored. onCreateView puts it into the inflated
 * layout only when it is non-empty. The cancel listener is called from onDismiss, so it runs on
 * every dismissal, and dismiss tolerates state loss and swallows exceptions.
 */
package com.sdk.address.fastframe;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sdk.address.R;

/**
 * 等待条, app 通用
 */
public class ProgressDialogFragment extends DialogFragment {
    private static final String MESSAGE_KEY = "message";

    private String message;

    /**
     * When true at view creation, the window has FLAG_NOT_TOUCHABLE cleared and becomes
     * non-focusable and screen-on. Set it through setFullScreen before show.
     */
    private boolean fullScreen = false;

    private DialogInterface.OnCancelListener cancelListener = null;

    /**
     * Stores the message for the next onCreateView and applies the cancelable flag, which decides
     * whether back press can close the dialog.
     */
    public void setMessage(String message, boolean cancelable) {
        this.message = message;
        setCancelable(cancelable);
        this.message = message;
        setCancelable(cancelable);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(MESSAGE_KEY, message);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreMessage(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreMessage(savedInstanceState);
    }

    /**
     * Overwrites the message only when a saved bundle exists, so on first creation the value from
     * setMessage is kept.
     */
    private void restoreMessage(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            message = savedInstanceState.getString(MESSAGE_KEY);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on dismissal of any kind, so BaseActivity's listener clears its shown flag even
        // when its own dismiss call closed the dialog.
        if (cancelListener != null) {
            cancelListener.onCancel(getDialog());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().getAttributes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then no view is
        // returned.
        if (null == dialog) {
            return null;
        }
        // The no-title request has to come before the content is added to the dialog window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (fullScreen) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        View view = inflater.inflate(R.layout.poi_one_address_common_loading, container);
        // An empty or null message leaves the layout's default text in place.
        if (!TextUtils.isEmpty(message)) {
            TextView msgTxt = (TextView) view.findViewById(R.id.tv_msg);
            msgTxt.setText(message);
        }
        return view;
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss raises after state is
        // saved. Anything else thrown is ignored.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
