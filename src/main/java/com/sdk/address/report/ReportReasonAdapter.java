/*
 * Shows a list of reason strings, one text row each, recycling rows through a tagged holder and
 * giving the first and last rows their own backgrounds.
 */
package com.sdk.address.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sdk.address.R;

import java.util.List;

public class ReportReasonAdapter extends BaseAdapter {
    private Context context;
    private List<String> reasons;

    private static class ViewHolder {
        TextView textView;

        private ViewHolder() {
        }
    }

    public ReportReasonAdapter(Context context, List<String> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    public int getCount() {
        return this.reasons.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates with a null parent, so the row is not attached here; the holder goes into
            // the tag for reuse.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.poi_one_address_report_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.reason);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(this.reasons.get(position));
        // Chooses the background by position: the first-row check wins over the last-row check, so
        // a one-item list gets list_first_item, and middle rows use the white color. It is set on
        // every bind because a recycled row may still carry another position's background.
        int selector = R.color.white;
        if (position == 0) {
            selector = R.drawable.list_first_item;
        } else if (position == this.reasons.size() - 1) {
            selector = R.drawable.list_last_item;
        }
        holder.textView.setBackgroundResource(selector);
        return convertView;
    }
}
