package com.didi.sdk.view.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.tools.widgets.loading.KfLoadingDialog;

/** The app's loading dialog as a fragment, shown while a request runs. */
public class LoadingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new KfLoadingDialog(requireContext());
    }
}
