/*
 * Horizontal row of sub-point labels rebuilt from a list on every setSubPoiList call; each label's
 * click reports its RpcPoi and its position in that list to one shared listener.
 */
package com.sdk.address.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * poi 下的子点（出入口、航站楼等），一行排开，点击选中
 */
public class SubPoiView extends LinearLayout {
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(RpcPoi poi, int position);
    }

    public SubPoiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClickLister(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSubPoiList(ArrayList<RpcPoi> subPois) {
        // Old labels are dropped first, so each call replaces the row rather than appending to it.
        removeAllViews();
        // The row is hidden for a null or empty list; with an empty list the loop adds nothing.
        setVisibility(subPois == null || subPois.isEmpty() ? GONE : VISIBLE);
        if (subPois == null) {
            return;
        }
        for (int i = 0; i < subPois.size(); i++) {
            final RpcPoi poi = subPois.get(i);
            // The index is copied into a final local so each click handler reports its own
            // position.
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(poi.base_info != null ? poi.base_info.displayname : "");
            // 24 pixels of right padding separate adjacent labels.
            item.setPadding(0, 0, 24, 0);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(poi, position);
                }
            });
            addView(item);
        }
    }
}
