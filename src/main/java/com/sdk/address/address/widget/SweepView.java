/*
 * Horizontal row whose first child is measured to the full row width, so any later children start
 * past the right edge and are hidden until the row is scrolled. The row handles every touch
 * itself: a short tap either closes an open row or reports a click, a left swipe opens the row by
 * the total width of the extra children when expansion is enabled, and any other swipe closes it.
 */
package com.sdk.address.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 可左滑露出删除按钮的列表行：第一个子 View 是内容，其后是按钮
 */
public class SweepView extends LinearLayout {
    /**
     * System touch slop in pixels; movement below it on release counts as a tap.
     */
    private final int touchSlop;
    private boolean expandable;
    private OnClickListener dragClickListener;
    /**
     * X position of the last ACTION_DOWN, used on release to get the swipe distance.
     */
    private float downX;

    public SweepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
        if (!expandable) {
            // Turning expansion off also closes a row that is currently open.
            scrollTo(0, 0);
        }
    }

    public void setDragClickListener(OnClickListener listener) {
        this.dragClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            // the content fills the row; the buttons sit beyond its right edge
            View content = getChildAt(0);
            // Re-measures only the first child after the normal pass so its width equals the row's
            // exactly; the other children keep their earlier measured widths.
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, including ACTION_DOWN, so the row keeps receiving the rest of
        // the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // With a slop of 16 pixels, moving 10 pixels counts as a tap: an open row closes,
                // and only a closed row reports a click.
                if (Math.abs(dx) < touchSlop) {
                    if (getScrollX() != 0) {
                        scrollTo(0, 0);
                    } else if (dragClickListener != null) {
                        dragClickListener.onClick(this);
                    }
                } else if (expandable && dx < 0) {
                    scrollTo(buttonsWidth(), 0);
                } else {
                    scrollTo(0, 0);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Sums the current widths of the children after the first; before layout each is 0, so the row
     * would not open.
     */
    private int buttonsWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getWidth();
        }
        return width;
    }
}
