/*
 * Inflates a tips bubble with a close icon and sets its own layout params so it sits at its
 * parent's right edge. It also limits which touches get normal handling.
 */
package com.sdk.address.waypoint.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sdk.address.R;
import com.sdk.address.util.AddressUtil;

public class WayPointAddTipsView extends RelativeLayout {

    public ImageView closeImageView = null;

    /**
     * Field initializers run right after super(context), so getContext() is already usable here.
     */
    private int screenWidth = AddressUtil.screenWidth(getContext());
    private int rightPadding = AddressUtil.dpToPx(getContext(), 8.0F);
    private int closeIconSize = AddressUtil.dpToPx(getContext(), 25.0F);

    public WayPointAddTipsView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.way_point_tips_layout_view, this);
        closeImageView = (ImageView) findViewById(R.id.way_point_address_click_tips_close);

        int height = AddressUtil.dpToPx(getContext(), 45.0F);
        int marginTop = AddressUtil.dpToPx(getContext(), 12.0F);
        int marginRight = AddressUtil.dpToPx(getContext(), 8.0F);

        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The negative top margin raises the view 12dp, so it overlaps the content above it.
        params.topMargin = -marginTop;
        params.rightMargin = marginRight;
        setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches over the close icon area are handled normally; all others are consumed
        if (event.getX() > screenWidth - closeIconSize && event.getX() < screenWidth - rightPadding) {
            return super.onTouchEvent(event);
        }
        return true;
    }

}
