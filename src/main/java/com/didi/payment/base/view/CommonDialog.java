package com.didi.payment.base.view;

/** The payment pages' common dialog. */
public class CommonDialog {

    /** Called when the dialog's OK button is pressed. */
    public interface OnOkListener {
        void onOk();
    }
}
