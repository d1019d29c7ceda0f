/*
 * View binding for the strong-button card layout with title, content and a button: inflate creates
 * the layout and bind looks up bt_setting, tx_content and tx_title, throwing a
 * NullPointerException that names the first missing one. The button is exposed under two field
 * names that both refer to one view.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class HhStateDetectionItemStrongButtonStateDetectLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final KfTextView btSetting;

    /** The same button, as the location card names it. */
    public final KfTextView txButton;

    public final KfTextView txContent;

    public final KfTextView txTitle;

    @Override
    public View getRoot() {
        // Same ConstraintLayout as getRootView.
        return getRootView();
    }

    private HhStateDetectionItemStrongButtonStateDetectLayoutBinding(ConstraintLayout rootView, KfTextView btSetting, KfTextView txContent, KfTextView txTitle) {
        this.rootView = rootView;
        this.btSetting = btSetting;
        // Both fields hold the one bt_setting view, so text or listeners set through either apply
        // to the same button.
        this.txButton = btSetting;
        this.txContent = txContent;
        this.txTitle = txTitle;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding inflate(LayoutInflater inflater) {
        // No parent is given, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout params; attachToParent true adds the root below and then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.hh_state_detection_item_strong_button_state_detect_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding bind(View rootView) {
        int i;
        // i always holds the id just looked up, so a failure reports the first missing view.
        i = R.id.bt_setting;
        KfTextView btSetting = rootView.findViewById(i);
        if (btSetting != null) {
            i = R.id.tx_content;
            KfTextView txContent = rootView.findViewById(i);
            if (txContent != null) {
                i = R.id.tx_title;
                KfTextView txTitle = rootView.findViewById(i);
                if (txTitle != null) {
                    // A root other than ConstraintLayout makes this cast throw ClassCastException.
                    return new HhStateDetectionItemStrongButtonStateDetectLayoutBinding((ConstraintLayout) rootView, btSetting, txContent, txTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
