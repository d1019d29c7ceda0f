/*
 * View binding for the no-network card: inflate creates the layout and bind looks up its settings
 * button, content text and title text, throwing a NullPointerException with the resource name of
 * the first one it cannot find.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class HhStateDetectionItemNoNetLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final KfTextView btnSetting;

    public final KfTextView txContent;

    public final KfTextView txTitle;

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout that getRootView exposes.
        return getRootView();
    }

    private HhStateDetectionItemNoNetLayoutBinding(ConstraintLayout rootView, KfTextView btnSetting, KfTextView txContent, KfTextView txTitle) {
        this.rootView = rootView;
        this.btnSetting = btnSetting;
        this.txContent = txContent;
        this.txTitle = txTitle;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static HhStateDetectionItemNoNetLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    public static HhStateDetectionItemNoNetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params; attachToParent true adds the root manually and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.hh_state_detection_item_no_net_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhStateDetectionItemNoNetLayoutBinding bind(View rootView) {
        int i;
        // Checked in order btn_setting, tx_content, tx_title; i tracks the current id for the
        // error message.
        i = R.id.btn_setting;
        KfTextView btnSetting = rootView.findViewById(i);
        if (btnSetting != null) {
            i = R.id.tx_content;
            KfTextView txContent = rootView.findViewById(i);
            if (txContent != null) {
                i = R.id.tx_title;
                KfTextView txTitle = rootView.findViewById(i);
                if (txTitle != null) {
                    // The cast needs a ConstraintLayout root, otherwise ClassCastException is
                    // thrown.
                    return new HhStateDetectionItemNoNetLayoutBinding((ConstraintLayout) rootView, btnSetting, txContent, txTitle);
                }
            }
        }
        // For example, a layout without tx_title fails here naming tx_title.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
