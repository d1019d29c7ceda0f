package com.didi.safety.god2020.ui;

import android.os.Bundle;

import com.didi.safety.god.ui.TipFragment;

/** The server's rule tip (title and HTML body) for the order; its button recaptures. */
public class TipDialogFragment extends TipFragment {

    public static TipDialogFragment newInstance(String title, String message, String orderId) {
        TipDialogFragment fragment = new TipDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }
}
