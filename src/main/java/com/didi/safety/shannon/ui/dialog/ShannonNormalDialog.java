package com.didi.safety.shannon.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.didi.safety.god.R;

/** The Shannon pages' one-button dialog: "upload failed" (setActivity) or "the flow must end" (setQuitActivity). */
public class ShannonNormalDialog {
    private Dialog dialog;
    private View.OnClickListener confirmListener;

    /** Shows the upload-failed dialog on the activity. */
    public void setActivity(Activity activity) {
        show(activity, R.string.safety_shannon_upload_fail);
    }

    /** Shows the dialog that ends the flow on the activity. */
    public void setQuitActivity(Activity activity) {
        show(activity, R.string.safety_shannon_upload_quit);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void show(Activity activity, int messageRes) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.shannon_normal_dialog);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.shannon_dialog_message)).setText(messageRes);
        dialog.findViewById(R.id.confirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        dialog.show();
    }
}
