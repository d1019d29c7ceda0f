/*
 * Adds click plumbing to PoiAddressAdapter. update stores the SugInfo of the batch being shown.
 * Every row click first notifies the optional PoiClickListener, then reports to the
 * ItemClickListener with that stored SugInfo in place of the row's RecSugInfo.
 */
package com.sdk.address.address.view;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

/**
 * 地址页的推荐/联想结果列表：行的展示沿用 PoiAddressAdapter，点击时带上本次结果的 SugInfo
 */
public class AddressAdapter extends PoiAddressAdapter {

    public interface PoiClickListener {
        void onPoiClick(RpcPoi poi);
    }

    public interface ItemClickListener {
        void onItemClick(boolean isRec, RpcPoi poi, RpcRecSug.SugInfo sugInfo, int position, int subPosition);
    }

    private RpcRecSug.SugInfo sugInfo;
    private PoiClickListener poiClickListener;

    public AddressAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(final ItemClickListener listener) {
        setListener(new OnItemActionListener() {
            @Override
            public void onItemClick(boolean isRec, RpcPoi poi, RpcRecSug.RecSugInfo recSugInfo, int position, int subPosition) {
                // Read at click time, so setPoiClickListener may be called before or after this
                // method.
                if (poiClickListener != null) {
                    poiClickListener.onPoiClick(poi);
                }
                listener.onItemClick(isRec, poi, sugInfo, position, subPosition);
            }
        });
    }

    public void setPoiClickListener(PoiClickListener listener) {
        this.poiClickListener = listener;
    }

    public void update(boolean isRec, ArrayList<RpcPoi> pois, RpcRecSug.SugInfo sugInfo) {
        // Stored before the rows are replaced, so clicks after a refresh report the new batch's
        // SugInfo.
        this.sugInfo = sugInfo;
        setData(isRec, pois, null);
        notifyDataSetChanged();
    }

    public void updatePoi(RpcPoi poi) {
        notifyDataSetChanged();
    }
}
