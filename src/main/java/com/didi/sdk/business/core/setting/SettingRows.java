/*
 * Helper that inflates one setting row, fills its name and an on/off label, attaches the click
 * handler and appends the row to the given list.
 */
package com.didi.sdk.business.core.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelin.driver.R;

/**
 * 设置页的一行：名称、开关状态，点击去系统设置
 */
final class SettingRows {

    private SettingRows() {
    }

    static void add(LinearLayout list, CharSequence name, boolean on, View.OnClickListener onClick) {
        // Inflated against list for its layout params but not attached; addView below appends it.
        View row = LayoutInflater.from(list.getContext()).inflate(R.layout.hh_setting_row, list, false);
        ((TextView) row.findViewById(R.id.setting_row_name)).setText(name);
        ((TextView) row.findViewById(R.id.setting_row_state)).setText(on ? R.string.hh_setting_on : R.string.hh_setting_off);
        row.setOnClickListener(onClick);
        list.addView(row);
    }
}
