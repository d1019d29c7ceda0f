package com.didi.nav.sdk.common.navigation.contract;

import android.view.View;

/** The view a navigation session puts into the page. */
public interface INavView {

    void setVoiceOpen(boolean open);

    View getView();

    void bindNavigation(INavigation navigation);

    void hideIllegalParkingView();

    void hideBigPicture(boolean hide);
}
