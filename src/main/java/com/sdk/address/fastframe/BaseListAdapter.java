/*
 * Serves list rows whose layout comes from each item's getLayoutId, giving each distinct layout
 * its own view type so ListView recycles rows only between rows of the same layout. getView reuses
 * or inflates a row through the nested ViewHolder and remembers it. It then calls the subclass's
 * bindView, which reaches that row's child views through findItemView. View type indices are
 * assigned in the constructor and extended by updateItems, but the type count is fixed at
 * construction.
 */
package com.sdk.address.fastframe;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sdk.address.R;
import com.sdk.poibase.ListItem;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class BaseListAdapter<T extends ListItem> extends BaseAdapter {
    /**
     * Maps a layout id to a view type index; entries are only ever added, so a layout keeps its
     * index across updateItems.
     */
    protected SparseArray<Integer> viewTypes = new SparseArray();
    protected Context context;
    protected boolean enabled;
    protected List<T> items;
    protected int selectedTextColor;
    protected String tag;
    /**
     * Holder of the row being bound; getView sets it just before bindView so findItemView reaches
     * that row. Outside that call it still points at the last bound row, and it is null before the
     * first getView.
     */
    private ViewHolder viewHolder;
    /**
     * getViewTypeCount reports this count, and getItemViewType maps any index at or above it to
     * -1.
     */
    private final int viewTypeLimit;

    /**
     * Per-row cache of the inflated root and looked-up child views, kept in the root's tag so a
     * recycled convertView gives its holder back.
     */
    static class ViewHolder {
        private SparseArray<View> views = new SparseArray();
        private View root;

        private ViewHolder(Context context, ViewGroup parent, int layoutId) {
            // Inflates without attaching; the list adds the returned root itself.
            this.root = LayoutInflater.from(context).inflate(layoutId, parent, false);
            this.root.setTag(this);
        }

        static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
            if (convertView == null) {
                return new ViewHolder(context, parent, layoutId);
            }
            return (ViewHolder) convertView.getTag();
        }

        /**
         * Looks up a child once and caches it by id; a null result is stored too, but get returns
         * null for it, so that lookup repeats next time.
         */
        View findView(int id) {
            View view = this.views.get(id);
            if (view == null) {
                view = this.root.findViewById(id);
                this.views.put(id, view);
            }
            return view;
        }

        View getRoot() {
            return this.root;
        }
    }

    public abstract void bindView(T item, int position, String tag);

    public Object getItem(int position) {
        return itemAt(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public BaseListAdapter(Context context, List<T> items, String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
        this.context = context;
        this.selectedTextColor = context.getResources().getColor(R.color.poi_one_address_city_tab_text_selected_color);
        this.items = items;
        assignViewTypes(items);
        this.viewTypeLimit = this.viewTypes.size();
    }

    public void updateItems(List<T> items, String tag) {
        this.items = items;
        this.tag = tag;
        assignViewTypes(items);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout id is used only when inflating; a recycled convertView keeps the layout it
        // was built with.
        this.viewHolder = ViewHolder.get(this.context, convertView, parent, itemAt(position).getLayoutId());
        bindView(itemAt(position), position, this.tag);
        return this.viewHolder.getRoot();
    }

    public int getViewTypeCount() {
        // At least 1 because ListView rejects a count below 1, which a null or empty starting list
        // would otherwise give.
        return Math.max(this.viewTypeLimit, 1);
    }

    public int getItemViewType(int position) {
        if (itemAt(position) == null) {
            // -1 is AdapterView's IGNORE_ITEM_VIEW_TYPE, so such rows are not recycled.
            return -1;
        }
        int type = this.viewTypes.get(itemAt(position).getLayoutId()).intValue();
        // Example: built with layouts A and B (indices 0 and 1), then updated with C, which gets
        // index 2; 2 is not below the count 2, so C rows get -1.
        return type < getViewTypeCount() ? type : -1;
    }

    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public T itemAt(int position) {
        // A null list yields null; an out-of-range position throws from List.get.
        return this.items == null ? null : this.items.get(position);
    }

    protected View findItemView(int id) {
        return this.viewHolder == null ? null : this.viewHolder.findView(id);
    }

    // Maps each distinct layout id to its own view type index
    private void assignViewTypes(List<T> list) {
        if (list != null) {
            // New indices continue after the existing ones so earlier mappings stay valid; among
            // several new layouts, HashSet iteration order decides which gets the lower index.
            int viewTypeCount = this.viewTypes.size();
            HashSet<Integer> distinctTypes = new HashSet();
            for (T item : list) {
                distinctTypes.add(Integer.valueOf(item.getLayoutId()));
            }
            Iterator it = distinctTypes.iterator();
            while (it.hasNext()) {
                int layoutId = ((Integer) it.next()).intValue();
                if (this.viewTypes.indexOfKey(layoutId) < 0) {
                    this.viewTypes.put(layoutId, Integer.valueOf(viewTypeCount));
                    viewTypeCount++;
                }
            }
        }
    }
}
