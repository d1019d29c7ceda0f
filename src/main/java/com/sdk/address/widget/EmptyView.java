/*
 * Inflates the empty/error layout into a vertical LinearLayout and exposes setters for the error
 * text, the visibility of the add-address button and the map-select entrance, and their click
 * handlers. The add-address click reads emptyAddressListener at click time, so the listener can be
 * set after construction. Taps on the view itself go to whatever setEmptyClickListener installed.
 */
package com.sdk.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.address.R;

/**
 * 无结果/出错页：错误文字、添加地址按钮、地图选点入口；点空白处重试
 */
public class EmptyView extends LinearLayout {

    /**
     * Set through setEmptyAddressListener; this view itself only calls onAddAddress, from the
     * add-address button.
     */
    public interface EmptyAddressListener {
        void onAddAddress();

        void onSelectAddress(Object address);
    }

    private final TextView errorText;
    private final View addAddressButton;
    private final View mapSelectEntrance;
    private EmptyAddressListener emptyAddressListener;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.poi_one_address_empty_view, this);
        errorText = findViewById(R.id.empty_error_text);
        addAddressButton = findViewById(R.id.empty_add_address);
        mapSelectEntrance = findViewById(R.id.empty_map_select_entrance);
        addAddressButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one a tap on the button does nothing.
                if (emptyAddressListener != null) {
                    emptyAddressListener.onAddAddress();
                }
            }
        });
    }

    public void setEmptyClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setEmptyAddressListener(EmptyAddressListener listener) {
        this.emptyAddressListener = listener;
    }

    public void setErrorText(CharSequence text) {
        errorText.setText(text);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button also gives up its space in the layout.
     */
    public void setAddAddressVisable(boolean visible) {
        addAddressButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSelectEndInMapEntranceVisible(boolean visible) {
        mapSelectEntrance.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMapSelectEntranceListener(OnClickListener listener) {
        mapSelectEntrance.setOnClickListener(listener);
    }
}
