/*
 * View binding for the hot-map recommendation card: inflate builds the layout and bind resolves
 * its four required views, the card container, image, recycler view and head more text. Lookup
 * stops at the first missing view and throws a NullPointerException carrying that view's resource
 * name.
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

public final class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding implements ViewBinding {
    /**
     * LinearLayout root of the card; getRoot returns it directly.
     */
    private final LinearLayout rootView;

    public final LinearLayout card;

    public final NetImageView image;

    public final RecyclerView recyclerView;

    public final KfTextView txHeadMore;

    @Override
    public View getRoot() {
        return rootView;
    }

    private HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(LinearLayout rootView, LinearLayout card, NetImageView image,
                                                                       RecyclerView recyclerView, KfTextView txHeadMore) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.recyclerView = recyclerView;
        this.txHeadMore = txHeadMore;
    }

    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; when attachToParent is true the root is added
        // below, so parent must be non-null then.
        View root = inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding bind(View rootView) {
        // Lookups run in the order card, image, recycler_view, tx_head_more, and i keeps the id of
        // the current one.
        int i = R.id.card;
        LinearLayout card = rootView.findViewById(i);
        if (card != null) {
            i = R.id.image;
            NetImageView image = rootView.findViewById(i);
            if (image != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = rootView.findViewById(i);
                if (recyclerView != null) {
                    i = R.id.tx_head_more;
                    KfTextView txHeadMore = rootView.findViewById(i);
                    if (txHeadMore != null) {
                        // The root is cast to LinearLayout here, so a different root type throws
                        // ClassCastException.
                        return new HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding((LinearLayout) rootView, card, image, recyclerView, txHeadMore);
                    }
                }
            }
        }
        // Example: only tx_head_more missing leaves i at that id, so its name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
