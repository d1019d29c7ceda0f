package com.didi.safety.god.ui;

/** The upload failed (arg "message", else a default text); its button goes back to capturing. */
public class UploadFailFragment extends TipFragment {

    public static UploadFailFragment newInstance() {
        return new UploadFailFragment();
    }

    @Override
    protected String defaultMessage() {
        return "上传失败，请检查网络后重新拍摄";
    }
}
