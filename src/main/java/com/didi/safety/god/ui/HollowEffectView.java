/*
 * Fills its bounds with a translucent black mask, leaving a clear rectangle over the target view.
 * Each draw re-reads both views' window positions, so the hole follows the target when layouts
 * shift. With no target set, the whole view is dimmed.
 */
package com.didi.safety.god.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** Dims the whole page except a hole over the target view (the detect rect / the captured image). */
public class HollowEffectView extends View {
    /**
     * Alpha 0x99 makes the mask about 60% opaque black.
     */
    private static final int MASK_COLOR = Color.parseColor("#99000000");

    private View targetView;
    private final Rect hole = new Rect();
    private final int[] location = new int[2];

    public HollowEffectView(Context context) {
        super(context);
    }

    public HollowEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
        // Redraws at once so the hole moves to the new target.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save/restore keeps the clip from leaking into later drawing on the same canvas.
        canvas.save();
        if (targetView != null) {
            // Window coordinates of the target, then of this view; their difference places the
            // hole in this view's own coordinates. Example: target at (100,300) and this view at
            // (0,80) give a hole whose top-left is (100,220).
            targetView.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            getLocationInWindow(location);
            hole.set(left - location[0], top - location[1], left - location[0] + targetView.getWidth(),
                    top - location[1] + targetView.getHeight());
            canvas.clipOutRect(hole);
        }
        canvas.drawColor(MASK_COLOR);
        canvas.restore();
    }
}
