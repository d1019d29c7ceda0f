/*
 * View binding for the head-icon item layout: inflate creates the layout and bind looks up the
 * required head_icon view, failing fast with the missing id's resource name when the layout lacks
 * it.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.NetImageView;

public final class HhStateDetectionItemCommomHeadIconBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final NetImageView headIcon;

    @Override
    public View getRoot() {
        // Both getters return the same ConstraintLayout root.
        return getRootView();
    }

    private HhStateDetectionItemCommomHeadIconBinding(ConstraintLayout rootView, NetImageView headIcon) {
        this.rootView = rootView;
        this.headIcon = headIcon;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static HhStateDetectionItemCommomHeadIconBinding inflate(LayoutInflater inflater) {
        // No parent, so the root is inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    public static HhStateDetectionItemCommomHeadIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by hand below, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.hh_state_detection_item_commom_head_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhStateDetectionItemCommomHeadIconBinding bind(View rootView) {
        int i;
        i = R.id.head_icon;
        NetImageView headIcon = rootView.findViewById(i);
        if (headIcon != null) {
            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new HhStateDetectionItemCommomHeadIconBinding((ConstraintLayout) rootView, headIcon);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
