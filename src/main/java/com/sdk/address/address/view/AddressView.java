/*
 * Declares what an address-picking screen must offer, on top of BaseView and IAddressView. It
 * covers toggling empty, loading and error states, filling the list with POIs, common addresses
 * and recommendations, and showing or hiding the city list. It also covers removing list footers.
 * The interface fixes no call order, and each implementation keeps its own display state.
 */
package com.sdk.address.address.view;

import com.sdk.address.fastframe.BaseView;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.recsug.TipsInfo;

import java.util.ArrayList;

public interface AddressView extends BaseView, IAddressView {

    public void showEmpty();

    public void setEmptyVisible(boolean visible);

    public void showLoading();

    public void setLoadingVisible(boolean visible);

    public void showError();

    public void setErrorVisible(boolean visible);

    public void clearPois();

    public void scrollToPosition(int position);

    public void updatePoi(int position, RpcPoi poi);

    void showPoi(RpcPoi poi);

    void showCity(RpcCity city);

    void showCommonPoi(RpcCommonPoi commonPoi);

    public void showTips(TipsInfo tips);

    public void showText(String text);

    public void setSearchMode(boolean isSearch);

    /**
     * Takes the same three values, the search flag, the recommendation info and the POI list, that
     * PoiAddressAdapter.setData stores.
     */
    public void showRecSug(boolean fromSearch,
                           RpcRecSug.RecSugInfo recSugInfo, ArrayList<RpcPoi> pois);

    @Override
    public void showContentView();

    public void showSearchResult(boolean hasPoi, String poiName, boolean isOverSeaPoi);

    public void clearAll();

    void removeCommonPoi(RpcCommonPoi poi);

    void showCommonAddresses(ArrayList<RpcCommonPoi> commonAddresses);

    void showRecList(boolean recEnabled, RpcRecSug.SugInfo recSugInfo, ArrayList<RpcPoi> list);

    void setCommonHeaderVisible(boolean visible);

    void updateOperationStatus(int leftDrawableId);

    void setHome(RpcCommonPoi poi);

    void setCompany(RpcCommonPoi poi);

    void showCityList();

    void hideCityList();

    /**
     * Overloads the no-argument showError with a retry flag, a message and a closeRec flag, which
     * the footer-removal methods below also take.
     */
    void showError(boolean retry, String error, boolean closeRec);

    void showNoResult();

    void onAddressSelected(int addressType, RpcPoi poi);

    void requestLocate();

    void setCity(RpcCity city);

    void removeGoogleFooter(String query);

    void removeMapFooter(boolean closeRec);

    void removeNeedReportFooter(boolean closeRec);

    void notifyPoiChanged(RpcPoi poi);

}
