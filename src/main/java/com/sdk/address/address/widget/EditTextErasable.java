/*
 * EditText that treats a tap released over its right compound drawable as a clear request: it
 * empties the text, then notifies an optional listener.
 */
package com.sdk.address.address.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 可一键清空的输入框：点右侧的清除图标清空文字
 */
public class EditTextErasable extends EditText {

    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener clearListener;

    public EditTextErasable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClearListener(OnClearListener listener) {
        this.clearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Compound drawables are ordered left, top, right, bottom, so index 2 is the right-hand
        // clear icon; without one, touches pass through normally.
        Drawable clear = getCompoundDrawables()[2];
        // The hit zone is the drawable's width inside the right padding: with width 600, padding
        // 20 and a 40-pixel icon, a release at x greater than 540 clears.
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            setText("");
            if (clearListener != null) {
                clearListener.onClear();
            }
            // Consuming the release keeps the base EditText from also handling it, for example by
            // moving the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
