package com.didi.safety.god.ui;

import com.didi.sdk.view.dialog.LoadingDialog;

/** The loading dialog shown while a capture is uploaded. */
public class UploadingDialog extends LoadingDialog {
}
