/*
 * Plain dialog that opens with the module's light, title-less dialog theme.
 */
package com.sdk.address.report;

import android.app.Dialog;
import android.content.Context;

import com.sdk.address.R;

public class ReportDialog extends Dialog {
    public ReportDialog(Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
    }
}
