/* Stand-in for the key-report SDK's parameters of a report popup. */
package com.didi.sdk.keyreport.reportparameter.input;

import com.didi.sdk.keyreport.ui.widge.popupdialog.ReportPopupDialog;

public class PopupParameter {
    public String id;
    public int type;
    public boolean show;
    public ReportPopupDialog.OnBusinessClickListener clickListener;
}
