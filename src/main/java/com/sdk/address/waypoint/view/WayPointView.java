/*
 * Display contract for a waypoint search screen: it toggles and pads the list's empty, header and
 * footer areas and drives a tips area. Its many updateTips overloads let callers fill that area
 * from text, POI data, network state or a request outcome. getTipText and isTipsShown let callers
 * read that state back.
 */
package com.sdk.address.waypoint.view;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.recsug.TipsInfo;

import java.util.ArrayList;

public interface WayPointView {

    void clearList();

    void setEmptyVisible(boolean isVisible);

    void setEmptyPadding();

    void setHeaderVisible(boolean isVisible);

    void setHeaderPadding();

    void setFooterVisible(boolean isVisible);

    void updateTips(String tips);

    void updateTips(TipsInfo tipsInfo);

    void updateTips(int index, RpcPoiBaseInfo base);

    void updateTips(RpcCommonPoi poi);

    void updateTips(boolean isOnline);

    /**
     * Pairs a success flag with an error string, unlike the single-boolean online overload.
     */
    void updateTips(boolean success, String error);

    void updateTips(boolean isShow, RpcRecSug.ChooseSugInfo chooseSugInfo, ArrayList<RpcPoi> rpcPois);

    void removePoi(RpcCommonPoi poi);

    void dismissTips();

    String getTipText(int index);

    void setTipsVisible(boolean show);

    boolean isTipsShown();

    void hideKeyboard();

    void showHeader();
}
