/*
 * Backs the home RecyclerView with a flat list of ItemData. The int from each item's getType()
 * selects the holder in onCreateViewHolder, and any value without a case falls back to the
 * empty-tips holder. setItems replaces the whole list and redraws every row. All binding goes
 * through AbsViewHolder: a full bind gets the item and its position, while a change payload that
 * is a Map goes to bindPartial instead.
 */
package com.didi.sdk.business.core.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.home.api.HomeItemViewType;
import com.didi.sdk.business.core.home.component.viewholder.banner.HomeBannerViewHolder;
import com.didi.sdk.business.core.home.component.viewholder.emptytips.HomeEmptyViewHolder;
import com.didi.sdk.business.core.home.component.viewholder.header.HomeHeaderViewHolder;
import com.didi.sdk.business.core.home.component.viewholder.msg.HomeNormalMsgViewHolder;
import com.didi.sdk.business.core.home.component.viewholder.msg.HomePicMsgViewHolder;
import com.didi.sdk.business.core.home.component.viewholder.msg.HomeServeNoticeMsgViewHolder;
import com.didi.sdk.business.core.home.component.viewholder.msg_new.HomeWeakNewMsgViewHolder;
import com.didi.sdk.business.core.home.component.viewholder.protocol.HomePlatformRulesViewHolder;
import com.didi.sdk.business.core.home.component.viewholder.reward.HomeRewardListHeaderViewHolder;
import com.didi.sdk.business.core.home.component.viewholder.reward.HomeRewardWebCardViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home list: one item per {@link HomeItemViewType.ItemData}, its view holder picked by the item's type.
 */
public class HHHomeListAdapter extends RecyclerView.Adapter<HHHomeListAdapter.AbsViewHolder> {

    /**
     * Base of every home row holder. Subclasses fill in bind for a full redraw and may override
     * bindPartial for payload updates.
     */
    public abstract static class AbsViewHolder extends RecyclerView.ViewHolder {

        public AbsViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(@NonNull HomeItemViewType.ItemData itemData, int position);

        /**
         * Does nothing by default, so a holder that doesn't override it ignores Map payloads and
         * keeps showing its old content.
         */
        public void bindPartial(Map<String, Object> payloads) {
        }

        public void setItemVisible(boolean visible) {
            itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // GONE is paired with a 0 height so the hidden row takes no space in the list. Showing
            // the row again sets WRAP_CONTENT, which replaces any fixed height the row's layout
            // params had. When the view has no layout params yet, only its visibility changes.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params != null) {
                params.height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
                itemView.setLayoutParams(params);
            }
        }
    }

    private final List<HomeItemViewType.ItemData> items = new ArrayList<>();

    /**
     * Copies the elements into the adapter's own list. Later changes to the caller's list reach
     * the screen only through another setItems call.
     */
    public void setItems(List<? extends HomeItemViewType.ItemData> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public AbsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 0, 3, 5, 6, 7, 10, 11, 12 and 20 each get their own holder; every other value, for
        // example 1 or 4, builds the empty-tips holder.
        switch (viewType) {
            case 0:
                return HomeHeaderViewHolder.Companion.build(parent);
            case 3:
                return HomeWeakNewMsgViewHolder.Companion.build(inflater, parent);
            case 5:
                return new HomeNormalMsgViewHolder(
                        inflater.inflate(HomeNormalMsgViewHolder.Companion.getLAYOUT_ID(), parent, false));
            case 6:
                return HomeServeNoticeMsgViewHolder.Companion.build(inflater, parent);
            case 7:
                return HomeRewardListHeaderViewHolder.Companion.build(inflater, parent);
            case 10:
                return HomeRewardWebCardViewHolder.Companion.build(inflater, parent);
            case 11:
                return HomeBannerViewHolder.Companion.build(inflater, parent);
            case 12:
                return HomePlatformRulesViewHolder.Companion.build(inflater, parent);
            case 20:
                return HomePicMsgViewHolder.Companion.build(inflater, parent);
            default:
                return HomeEmptyViewHolder.Companion.build(inflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AbsViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull AbsViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the last payload counts. After notifyItemChanged(pos, map) and then
        // notifyItemChanged(pos, "x"), the list is [map, "x"], so the row gets a full bind. An
        // empty list, as after a plain notifyItemChanged(pos), also means a full bind.
        Object partial = payloads.isEmpty() ? null : payloads.get(payloads.size() - 1);
        if (partial instanceof Map) {
            holder.bindPartial((Map<String, Object>) partial);
        } else {
            onBindViewHolder(holder, position);
        }
    }
}
