package com.didi.sdk.view.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.tools.widgets.loading.KfLoadingDialog;

/** The app's loading dialog as a fragment, shown while a request runs. */
public class LoadingDialog extends DialogFragment {
    private String message;

    /** The text shown while loading, and whether back cancels the dialog. */
    public void setMessage(String message, boolean cancelable) {
        this.message = message;
        setCancelable(cancelable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        KfLoadingDialog dialog = new KfLoadingDialog(requireContext());
        dialog.setTitle(message);
        return dialog;
    }
}
