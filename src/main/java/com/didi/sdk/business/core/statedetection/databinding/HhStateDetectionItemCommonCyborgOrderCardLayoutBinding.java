/*
 * View binding for the cyborg-order card: inflate builds the card layout, and bind looks up its
 * four required views, head icon, more layout, recycler view and head more text, before
 * constructing the binding. A missing view ends binding with a NullPointerException naming that
 * view's resource.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class HhStateDetectionItemCommonCyborgOrderCardLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated card, returned by getRoot.
     */
    private final LinearLayout rootView;

    public final NetImageView headIcon;

    public final LinearLayout moreLayout;

    public final RecyclerView recyclerView;

    public final KfTextView txHeadMore;

    @Override
    public View getRoot() {
        return rootView;
    }

    private HhStateDetectionItemCommonCyborgOrderCardLayoutBinding(LinearLayout rootView, NetImageView headIcon, LinearLayout moreLayout,
                                                                   RecyclerView recyclerView, KfTextView txHeadMore) {
        this.rootView = rootView;
        this.headIcon = headIcon;
        this.moreLayout = moreLayout;
        this.recyclerView = recyclerView;
        this.txHeadMore = txHeadMore;
    }

    public static HhStateDetectionItemCommonCyborgOrderCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with parent only for layout params; attachToParent true adds the root
        // explicitly, and then parent must not be null.
        View root = inflater.inflate(R.layout.hh_state_detection_item_common_cyborg_order_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhStateDetectionItemCommonCyborgOrderCardLayoutBinding bind(View rootView) {
        // i always holds the id last looked up, so the error below names the first missing view.
        int i = R.id.head_icon;
        NetImageView headIcon = rootView.findViewById(i);
        if (headIcon != null) {
            i = R.id.more_layout;
            LinearLayout moreLayout = rootView.findViewById(i);
            if (moreLayout != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = rootView.findViewById(i);
                if (recyclerView != null) {
                    i = R.id.tx_head_more;
                    KfTextView txHeadMore = rootView.findViewById(i);
                    if (txHeadMore != null) {
                        // All four found: the root is cast to LinearLayout, which throws
                        // ClassCastException for any other root type.
                        return new HhStateDetectionItemCommonCyborgOrderCardLayoutBinding((LinearLayout) rootView, headIcon, moreLayout, recyclerView, txHeadMore);
                    }
                }
            }
        }
        // Example: head_icon and more_layout present but recycler_view absent leaves i at
        // recycler_view, so the message names that id.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
