/*
 * ListView subclass that adds nothing beyond the standard inflation constructor.
 */
package com.sdk.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 地址结果列表
 */
public class TouchListView extends ListView {
    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
