/*
 * Feeds a ListView with POI rows. setData stores the list and its recommendation context by
 * reference, and getView binds each recycled row: logo, name, tag, district, highlighted address,
 * distance, sub-POIs, swipe and delete controls. Taps go to OnItemActionListener or
 * DeleteListener, and the row listeners are rebuilt on every bind so they capture the current
 * position and POI. A one-shot layout listener caps the name width from the widths of its sibling
 * views, and the adapter doubles as a scroll listener that hides the keyboard.
 */
package com.sdk.address.address.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peltelin.driver.util.SystemServices;
import com.sdk.address.R;
import com.sdk.address.address.widget.SubPoiView;
import com.sdk.address.address.widget.SweepView;
import com.sdk.address.util.DensityUtils;
import com.sdk.address.util.DisplayUtils;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfoTag;
import com.sdk.poibase.model.poi.AddressAttribute;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;
import java.util.List;

public class PoiAddressAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    private static final int NAME_MAX_LENGTH = 78;

    private final Context context;
    private boolean fromSearch;
    private ArrayList<RpcPoi> pois;

    private RpcRecSug.RecSugInfo recSugInfo;
    /**
     * Spacing in pixels, set once from 10dp in the constructor; calculateNameMaxWidth subtracts it
     * together with the tag width.
     */
    private int paddingPx = 0;

    private OnItemActionListener listener;

    private boolean isHighDensity = false;

    /**
     * Appended to every logo URL; the constructor switches it to "_3x" on high-density screens.
     */
    private String imageSuffix = "_2x";

    public PoiAddressAdapter(final Context context) {
        this.context = context;
        this.paddingPx = DensityUtils.dp2px(this.context, 10.0F);
        isHighDensity = DisplayUtils.isHighDensity(this.context);
        if (isHighDensity) {
            imageSuffix = "_3x";
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, so removePoi edits that same list; nothing is
     * redrawn here until notifyDataSetChanged runs.
     */
    public void setData(boolean fromSearch, ArrayList<RpcPoi> pois, RpcRecSug.RecSugInfo recSugInfo) {
        this.fromSearch = fromSearch;
        this.pois = pois;
        this.recSugInfo = recSugInfo;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();

        final ViewHolder holder;
        // Rows are inflated once and then recycled, so every field bound below must be reset on
        // each call or the previous POI's values would remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.poi_one_address_address_item, parent, false);
            holder = new ViewHolder();
            holder.deleteButton = (TextView) convertView.findViewById(R.id.button_delete);
            holder.icon = (ImageView) convertView.findViewById(R.id.sug_icon);
            holder.titleLayout = (ViewGroup) convertView.findViewById(R.id.layout_title);
            holder.nameView = (TextView) convertView.findViewById(R.id.sug_name);
            holder.districtView = (TextView) convertView.findViewById(R.id.sug_district);
            holder.addressView = (TextView) convertView.findViewById(R.id.sug_addr);
            holder.tagView = (TextView) convertView.findViewById(R.id.cf_tag);
            holder.distanceView = (TextView) convertView.findViewById(R.id.sug_distance);
            holder.subPoiView = (SubPoiView) convertView.findViewById(R.id.view_subpoi);
            holder.sweepView = (SweepView) convertView.findViewById(R.id.sweep_view);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RpcPoi poi = getPoi(position);

        holder.nameView.setText(poi.base_info.displayname);

        // Only the first tag is shown; with no tags the view is hidden.
        if (poi.base_info.poi_tag != null && poi.base_info.poi_tag.size() > 0) {
            RpcPoiBaseInfoTag tag = poi.base_info.poi_tag.get(0);
            holder.tagView.setText(poi.base_info.poi_tag.get(0).name);
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        // image
        if (poi.extend_info != null) {
            // Example: a pre_logo_url ending in "logo" loads "logo_3x" on a high-density screen;
            // the thumbtack drawable shows while loading and on failure.
            String pre_logo_url = poi.extend_info.pre_logo_url + imageSuffix;
            ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext())
                    .load(pre_logo_url)
                    .placeholder(R.drawable.poi_one_address_thumbtack))
                    .error(R.drawable.poi_one_address_thumbtack))
                    .into(holder.icon);
        } else {
            // Clearing the Glide request and the drawable stops a recycled row from showing, or
            // later receiving, the previous POI's logo.
            Glide.with(context.getApplicationContext()).clear(holder.icon);
            holder.icon.setImageDrawable(null);
        }

        // 删除按钮
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The size is checked again at click time because the list may have shrunk since
                // this row was bound.
                if (deleteListener != null && pois != null && pois.size() > position) {
                    deleteListener.onDelete(pois.get(position));
                }
            }
        });

        // swipe view
        if (poi.extend_info != null && "1".equals(poi.extend_info.pointOpType)) {
            // Swipe is enabled only when pointOpType is exactly "1"; a null extend_info or any
            // other value disables it.
            holder.sweepView.setExpandable(true);
        } else {
            holder.sweepView.setExpandable(false);
        }
        holder.sweepView.setDragClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A tap on the row itself reports -1 as subPosition, which tells it apart from
                    // a sub-POI tap.
                    listener.onItemClick(fromSearch, poi, recSugInfo, position, -1);
                }
            }
        });

        // district地区
        if (poi.extend_info != null && !TextUtils.isEmpty(poi.extend_info.business_district)) {
            holder.districtView.setText(poi.extend_info.business_district);
            // A trailing 6dp padding separates a non-empty district from what follows; an empty
            // district gets no padding.
            holder.districtView.setPadding(0, 0, DensityUtils.dp2px(this.context, 6.0F), 0);
        } else {
            holder.districtView.setText("");
            holder.districtView.setPadding(0, 0, 0, 0);
        }

        // address/地址
        final List<AddressAttribute> addressAttributeList = poi.extend_info != null ? poi.extend_info.address_attribute : null;
        String fullAddress = poi.base_info.address;
        if (addressAttributeList != null && !addressAttributeList.isEmpty()) {
            // Each attribute colours the characters from location up to, but not including,
            // location + length; for example, address "ABCDEFG" with location 2 and length 3
            // colours "CDE".
            SpannableString addressSpannable = new SpannableString(fullAddress);
            try {
                for (AddressAttribute attribute : addressAttributeList) {
                    addressSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#7F00FF")), attribute.location,
                            attribute.location + attribute.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.addressView.setText(addressSpannable);
            } catch (Exception e) {
                // A span range outside the text makes setSpan throw, and the address is then shown
                // without colour.
                holder.addressView.setText(fullAddress);
            }
        } else {
            holder.addressView.setText(fullAddress);
        }

        // The distance appears only when it is non-empty and at least one of district or address
        // is non-empty.
        if (poi.extend_info != null && !TextUtils.isEmpty(poi.extend_info.distance)
                && (!TextUtils.isEmpty(poi.extend_info.business_district) || !TextUtils.isEmpty(fullAddress))) {
            holder.distanceView.setVisibility(View.VISIBLE);
            holder.distanceView.setText(poi.extend_info.distance);
        } else {
            holder.distanceView.setVisibility(View.GONE);
        }

        holder.subPoiView.setSubPoiList(poi.sub_poi_list);
        holder.subPoiView.setOnItemClickLister(new SubPoiView.OnItemClickListener() {
            @Override
            public void onItemClick(RpcPoi subPoi, int subPosition) {
                if (listener != null) {
                    // Before forwarding, a non-empty fullname replaces the sub-POI's displayname.
                    if (subPoi != null && !TextUtils.isEmpty(subPoi.base_info.fullname)) {
                        subPoi.base_info.displayname = subPoi.base_info.fullname;
                    }
                    // The parent row's position is passed with the sub-POI's index, so the
                    // listener can locate both.
                    listener.onItemClick(fromSearch, subPoi, recSugInfo, position, subPosition);
                }
            }
        });

        // The row may not be laid out yet, so the width is computed on the next layout pass
        // instead of here.
        limitNameWidth(holder);

        return convertView;
    }

    private void limitNameWidth(final ViewHolder holder) {
        holder.titleLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing itself makes it run once per bind; because getView adds a new listener
                // each time, this keeps them from piling up on recycled rows.
                holder.titleLayout.removeOnLayoutChangeListener(this);

                holder.nameView.setMaxWidth(holder.calculateNameMaxWidth());
            }
        });
    }

    private class ViewHolder {
        public TextView deleteButton;
        public ImageView icon;
        public TextView nameView;
        public TextView districtView;
        public TextView addressView;
        public TextView distanceView;
        public TextView tagView;
        public SubPoiView subPoiView;
        public SweepView sweepView;
        public ViewGroup titleLayout;

        /**
         * Example: a title of 300px, a tag of 60px, paddingPx of 30px and a distance of 50px give
         * a name limit of 160px.
         */
        public int calculateNameMaxWidth() {
            final int leftWidth = tagView.getWidth() + paddingPx;
            return titleLayout.getWidth() - leftWidth - distanceView.getWidth();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Any scroll start, whether by touch or by fling, hides the soft keyboard; returning to
        // idle does nothing.
        if (scrollState != SCROLL_STATE_IDLE) {
            final InputMethodManager imm = (InputMethodManager) SystemServices.getSystemService(context, Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(absListView.getWindowToken(), 0);
        }
    }

    @Override
    public int getCount() {
        return com.sdk.address.fastframe.EmptyUtils.size(pois);
    }

    @Override
    public Object getItem(int i) {
        return getPoi(i);
    }

    /**
     * Returns null when EmptyUtils reports the list empty; otherwise it indexes the list directly.
     */
    public RpcPoi getPoi(int i) {
        if (!com.sdk.address.fastframe.EmptyUtils.isEmpty(pois)) {
            return pois.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an item's id changes when an earlier item is removed.
        return i;
    }

    /**
     * Kept separate from listener; the delete button does nothing while this is null.
     */
    private DeleteListener deleteListener;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public static interface OnItemActionListener {
        public void onItemClick(boolean fromSearch, RpcPoi poi, RpcRecSug.RecSugInfo recSugInfo, int position, int subPosition);
    }

    public static interface DeleteListener {
        public void onDelete(RpcPoi poi);
    }

    /**
     * A null argument is ignored. ArrayList.remove drops the first element equal to poi, and the
     * list is refreshed even when nothing matched.
     */
    public void removePoi(RpcPoi poi) {
        if (poi == null) {
            return;
        }
        pois.remove(poi);
        notifyDataSetChanged();
    }
}
