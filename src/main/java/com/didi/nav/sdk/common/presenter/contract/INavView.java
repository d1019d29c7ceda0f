package com.didi.nav.sdk.common.presenter.contract;

/** The navigation page as the nav presenter sees it. */
public interface INavView {

    void showTips(String tips);

    void setFullViewMode(boolean fullView, int mode);

    void onFullView();
}
