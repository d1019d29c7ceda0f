/*
 * Wraps a supply-demand item layout whose root is a ConstraintLayout, and keeps direct references
 * to ten child views of various widget types. The public inflate overloads and bind are the only
 * ways in, because the constructor is private. Both inflate paths end in bind, so every field is
 * filled in one place. bind checks the ids in a fixed order and stops at the first one missing,
 * throwing NullPointerException with that id's resource name. As a result, a holder is only ever
 * built when all ten children are present.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class ItemSupplyDemandDefaultBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout headContainer;

    public final NetImageView ivHeadIcon;

    public final LinearLayout llLabels;

    public final LinearLayout llRightContainer;

    public final KfTextView locationDetail;

    public final NetImageView locationTip;

    public final KfTextView locationTv;

    public final LinearLayout navCardContainer;

    public final LinearLayout navCardContent;

    public final KfTextView tvNaviBtn;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private ItemSupplyDemandDefaultBinding(ConstraintLayout rootView, ConstraintLayout headContainer,
                                           NetImageView ivHeadIcon, LinearLayout llLabels,
                                           LinearLayout llRightContainer, KfTextView locationDetail,
                                           NetImageView locationTip, KfTextView locationTv,
                                           LinearLayout navCardContainer, LinearLayout navCardContent,
                                           KfTextView tvNaviBtn) {
        this.rootView = rootView;
        this.headContainer = headContainer;
        this.ivHeadIcon = ivHeadIcon;
        this.llLabels = llLabels;
        this.llRightContainer = llRightContainer;
        this.locationDetail = locationDetail;
        this.locationTip = locationTip;
        this.locationTv = locationTv;
        this.navCardContainer = navCardContainer;
        this.navCardContent = navCardContent;
        this.tvNaviBtn = tvNaviBtn;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static ItemSupplyDemandDefaultBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ItemSupplyDemandDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToParent is false here so that inflate returns the item root rather than parent.
        // Attaching happens separately so bind always receives the item view.
        View root = inflater.inflate(R.layout.hh_state_detection_item_supply_demand_default_layout, parent, false);
        // Calling with attachToParent true and a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSupplyDemandDefaultBinding bind(View rootView) {
        // i is overwritten before each lookup, so once control falls out of the nested checks it
        // holds the id that failed.
        int i;
        i = R.id.head_container;
        ConstraintLayout headContainer = rootView.findViewById(i);
        // Each check nests inside the previous one, so the first missing view ends the search. For
        // example, if ll_labels is absent, i holds R.id.ll_labels when control reaches the throw.
        // The later ids are then never looked up.
        if (headContainer != null) {
            i = R.id.iv_head_icon;
            NetImageView ivHeadIcon = rootView.findViewById(i);
            if (ivHeadIcon != null) {
                i = R.id.ll_labels;
                LinearLayout llLabels = rootView.findViewById(i);
                if (llLabels != null) {
                    i = R.id.ll_right_container;
                    LinearLayout llRightContainer = rootView.findViewById(i);
                    if (llRightContainer != null) {
                        i = R.id.location_detail;
                        KfTextView locationDetail = rootView.findViewById(i);
                        if (locationDetail != null) {
                            i = R.id.location_tip;
                            NetImageView locationTip = rootView.findViewById(i);
                            if (locationTip != null) {
                                i = R.id.location_tv;
                                KfTextView locationTv = rootView.findViewById(i);
                                if (locationTv != null) {
                                    i = R.id.nav_card_container;
                                    LinearLayout navCardContainer = rootView.findViewById(i);
                                    if (navCardContainer != null) {
                                        i = R.id.nav_card_content;
                                        LinearLayout navCardContent = rootView.findViewById(i);
                                        if (navCardContent != null) {
                                            i = R.id.tv_navi_btn;
                                            KfTextView tvNaviBtn = rootView.findViewById(i);
                                            if (tvNaviBtn != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null. The cast expects the layout root to be a
                                                // ConstraintLayout and throws ClassCastException
                                                // otherwise.
                                                return new ItemSupplyDemandDefaultBinding((ConstraintLayout) rootView,
                                                        headContainer, ivHeadIcon, llLabels, llRightContainer,
                                                        locationDetail, locationTip, locationTv, navCardContainer,
                                                        navCardContent, tvNaviBtn);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the failing id, which makes
        // the error readable. It throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
