package com.didi.nav.sdk.common.navigation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.didi.nav.sdk.common.navigation.contract.INavView;
import com.didi.nav.sdk.common.navigation.contract.INavigation;

/** The navigation view used when the page brings none: an empty layer bound to the session. */
public class DefaultNavView extends FrameLayout implements INavView {

    private INavigation navigation;
    /**
     * Voice starts on until setVoiceOpen turns it off.
     */
    private boolean voiceOpen = true;

    public DefaultNavView(Context context) {
        super(context);
    }

    @Override
    public void setVoiceOpen(boolean open) {
        voiceOpen = open;
    }

    @Override
    public View getView() {
        // The layout is its own view, so the page adds this object directly.
        return this;
    }

    @Override
    public void bindNavigation(INavigation navigation) {
        this.navigation = navigation;
    }

    /**
     * Hiding does nothing here, since this view has no parking or big-picture child.
     */
    @Override
    public void hideIllegalParkingView() {
    }

    @Override
    public void hideBigPicture(boolean hide) {
    }
}
