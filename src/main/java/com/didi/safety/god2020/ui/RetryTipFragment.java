package com.didi.safety.god2020.ui;

import com.didi.safety.god.ui.TipFragment;

/** The server asks for another capture (arg "isNewDoorGod"); its button recaptures. */
public class RetryTipFragment extends TipFragment {

    public static RetryTipFragment newInstance() {
        return new RetryTipFragment();
    }

    @Override
    protected String defaultMessage() {
        return "照片未通过校验，请重新拍摄";
    }
}
