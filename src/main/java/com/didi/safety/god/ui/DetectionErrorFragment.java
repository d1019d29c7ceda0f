package com.didi.safety.god.ui;

import android.os.Bundle;

/** Why the capture failed (wrong card, quality, position, a bad local picture); its button goes back to capturing. */
public class DetectionErrorFragment extends TipFragment {

    public static DetectionErrorFragment newInstance(String message) {
        DetectionErrorFragment fragment = new DetectionErrorFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    /** The picked local picture was not accepted. */
    public static DetectionErrorFragment newLocalPicInstance(String message) {
        DetectionErrorFragment fragment = newInstance(message);
        fragment.requireArguments().putString("title", "图片不符合要求");
        return fragment;
    }
}
