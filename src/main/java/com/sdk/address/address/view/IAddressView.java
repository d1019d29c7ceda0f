/*
 * Screen contract the address search presenter drives: tips, the rec/sug poi list with its
 * SugInfo, result state, error view with retry, home/company row and data provider logo. It also
 * extends BaseView and ResourceProvider.
 */
package com.sdk.address.address.view;

import com.sdk.address.fastframe.BaseView;
import com.sdk.address.fastframe.ResourceProvider;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.recsug.TipsInfo;

import java.util.ArrayList;

/**
 * 地址检索页（推荐/联想）的视图
 */
public interface IAddressView extends BaseView, ResourceProvider {
    void resetView();

    void showTipsInfo(TipsInfo tipsInfo);

    void setTipsVisible(boolean visible);

    void showPoiList(boolean isRec, RpcRecSug.SugInfo sugInfo, ArrayList<RpcPoi> pois);

    void setSugListVisible(boolean visible);

    void setSugResultState(int state);

    void showMapEntrance(boolean show);

    void showErrorView(boolean retry, String error, boolean showHomeCompany);

    void showHomeCompanyView(boolean show);

    /**
     * Receives RpcCommonPoi entries, such as those AddressModel names by addressType when saving.
     */
    void setHomeAddress(RpcCommonPoi home);

    void setCompanyAddress(RpcCommonPoi company);

    void showDataProviderLogo(String logo);

    void selectPoi(int addressType, RpcPoi poi);

    void removeRecPoi(RpcPoi poi);
}
