/* Stand-in for the key-report SDK's report popup dialog: only its business click callback type. */
package com.didi.sdk.keyreport.ui.widge.popupdialog;

public class ReportPopupDialog {

    public interface OnBusinessClickListener {
        void onClick(int type);
    }
}
