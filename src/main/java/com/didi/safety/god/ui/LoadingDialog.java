package com.didi.safety.god.ui;

import com.didi.sdk.view.dialog.ProgressDialogFragment;

/** The capture pages' loading dialog (upload, rule check, local picture). */
public class LoadingDialog extends ProgressDialogFragment {
}
