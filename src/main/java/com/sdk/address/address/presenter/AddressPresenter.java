/*
 * Presents the address-search screen by turning view events into searches, detail lookups and
 * saves, and then driving the view with the results. Recommendation and suggestion requests take
 * one of two paths. If AddressManager supplies a PoiSearchService for the current sourceType, that
 * service runs the search; otherwise the model runs it with the host's extend params. Home and
 * company entries come from the recommendation response when it has them; otherwise they come from
 * the model's per-uid cache, which is also the fallback on errors. Subclasses supply the
 * saved-address operations and update the POI's base info.
 */
package com.sdk.address.address.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.address.R;
import com.sdk.address.address.AddressTrack;
import com.sdk.address.AddressManager;
import com.sdk.address.fastframe.EmptyUtils;
import com.sdk.address.util.AddressUtil;
import com.sdk.address.util.NetworkUtil;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResponseListener;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.recsug.TipsInfo;

import java.io.IOException;
import java.util.ArrayList;

public abstract class AddressPresenter implements IAddressPresenter {

    private static final int REQUEST_CODE = 30022;

    private com.sdk.address.address.view.IAddressView view;
    private com.sdk.address.address.model.IAddressModel model;


    /**
     * Stays -1 until setSourceType or attach runs. It is the key used to ask AddressManager for a
     * search service and extend params, so it must be set before requestRecSug or requestSug if
     * the host's service should be used.
     */
    private int sourceType = -1;

    /**
     * The flag goes to AddressModel unchanged. The view is kept for every later callback.
     */
    public AddressPresenter(boolean creatHolder, Context context, com.sdk.address.address.view.IAddressView v) {
        model = new com.sdk.address.address.model.AddressModel(context, creatHolder);
        view = v;
    }

    @Override
    public void setSourceType(final int sourceType) {
        this.sourceType = sourceType;
    }


    @Override
    public void requestCommonAddress(final AddressParam param) {
        // Storing a null cache for the uid and then showing a null RpcCommon leaves both the home
        // and company slots empty. Later fallbacks to the cache find nothing for this user.
        model.saveCommonAddressCache(param.getUserInfoCallback.getUid(), null);
        showCommonAddresses((RpcCommon) null);
    }

    @Override
    public void requestRecSug(final AddressParam param) {
        // Clears any previous list and tips before the new request, so stale suggestions are not
        // shown while it runs.
        view.resetView();
        view.showTipsInfo((TipsInfo) null);
        param.wifiInfor = AddressUtil.getWifiInfo();
        // Start time for the elapsed milliseconds reported by AddressTrack on success.
        final long startTime = System.currentTimeMillis();

        final com.sdk.poibase.PoiSearchService poiService = AddressManager.getInstance().getPoiSearchService(sourceType);
        if (null != poiService) {
            // An empty query asks the host service for recommendations rather than for
            // suggestions.
            poiService.search("", new ResultCallback<RpcRecSug>() {

                @Override
                public void onSuccess(RpcRecSug recSug) {
                    String timeStr = String.valueOf((System.currentTimeMillis() - startTime));
                    // A null response or a non-zero errno is tracked as service_abnormal and shows
                    // the recommendation error with cached home/company.
                    if (null != recSug && recSug.errno == 0) {
                        AddressTrack.trackRecSuccess(param, recSug, timeStr);

                        // Home/company is filled before the list, because showCommonAddresses also
                        // calls showContentView.
                        showCommonAddresses(param, recSug);

                        ArrayList<RpcPoi> recRecList = recSug.rec_poi_list;
                        // 为每一个rpcpoi赋值 searchid
                        if (!EmptyUtils.isEmpty(recRecList)) {
                            // Each POI gets the response's search_id, and so does its base_info
                            // when present, so a later selection can report which search it came
                            // from.
                            for (RpcPoi recBase : recRecList) {
                                recBase.searchId = recSug.search_id;
                                if (recBase.hasBaseInfo()) {
                                    recBase.base_info.searchId = recSug.search_id;
                                }
                            }
                        }

                        view.showPoiList(true, recSug.getExtraInfo(), recRecList);

                        // An empty list still leaves the home/company area up, but it adds the
                        // no-result error view on top of it.
                        if (EmptyUtils.isEmpty(recRecList)) {
                            AddressTrack.trackError(param, false, AddressTrack.ErrorType.no_result);
                            showHomeCompanyTip(param, view.getString(R.string.poi_one_address_error_search));
                        }
                    } else {
                        AddressTrack.trackError(param, false, AddressTrack.ErrorType.service_abnormal);
                        showHomeCompanyTip(param, view.getString(R.string.poi_one_address_fastframe_server_error_rec));
                    }
                }

                @Override
                public void onFailure(IOException e) {
                    // Network failures and other IO failures get different tracking types and
                    // messages. Both fall back to the cached home/company.
                    if (NetworkUtil.isNetworkError(e)) {
                        AddressTrack.trackError(param, false, AddressTrack.ErrorType.network_abnormal);
                        showHomeCompanyTip(param, view.getString(R.string.poi_one_address_error_net));
                    } else {
                        AddressTrack.trackError(param, false, AddressTrack.ErrorType.service_abnormal);
                        showHomeCompanyTip(param, view.getString(R.string.poi_one_address_fastframe_server_error_rec));
                    }
                }
            });
        } else {
            String extentParams = AddressManager.getInstance().getExtendParams(sourceType);
            // extendParams is only overwritten when the host returns a non-empty value, so an
            // empty result keeps whatever param already held.
            if (!TextUtils.isEmpty(extentParams)) {
                param.extendParams = extentParams;
            }
            model.requestRecommend(param,
                    new ResponseListener<RpcRecSug>() {

                        @Override
                        public void onSuccess(RpcRecSug recSug) {
                            String timeStr = String.valueOf((System.currentTimeMillis() - startTime));

                            if (null != recSug && recSug.errno == 0) {
                                AddressTrack.trackRecSuccess(param, recSug, timeStr);
                                showCommonAddresses(param, recSug);

                                ArrayList<RpcPoi> recRecList = recSug.rec_poi_list;
                                // 为每一个rpcpoi赋值 searchid
                                if (!EmptyUtils.isEmpty(recRecList)) {
                                    for (RpcPoi recBase : recRecList) {
                                        recBase.searchId = recSug.search_id;
                                        if (recBase.hasBaseInfo()) {
                                            recBase.base_info.searchId = recSug.search_id;
                                        }
                                    }
                                }

                                view.showPoiList(true, recSug.getExtraInfo(), recRecList);

                                if (EmptyUtils.isEmpty(recRecList)) {
                                    AddressTrack.trackError(param, false, AddressTrack.ErrorType.no_result);
                                    showHomeCompanyTip(param, view.getString(R.string.poi_one_address_error_search));
                                } else {
                                    // Unlike the service path, this path shows the content view
                                    // and decides on the map entrance only when the list is
                                    // non-empty.
                                    view.showContentView();
                                    // 添加地图选择入口
                                    boolean isDisplayMapEntrance = AddressUtil.isSwitchOn("rec_switch", param.isDispalyDestinationMapEntrance);
                                    // For example, the switch is on, addressType is 2 and the
                                    // request is not global: the entrance is shown. With
                                    // addressType 3 it is hidden whatever the switch says.
                                    isDisplayMapEntrance = isDisplayMapEntrance && param.addressType == 2 && !param.isGlobalRequest;
                                    view.showMapEntrance(isDisplayMapEntrance);
                                }
                            } else {
                                AddressTrack.trackError(param, false, AddressTrack.ErrorType.service_abnormal);
                                showHomeCompanyTip(param, view.getString(R.string.poi_one_address_fastframe_server_error_rec));
                            }
                        }

                        @Override
                        public void onFailure(IOException e) {
                            // 添加地图选择入口
                            boolean isDisplayMapEntrance = AddressUtil.isSwitchOn("rec_switch", param.isDispalyDestinationMapEntrance);
                            // On failure the entrance is only explicitly hidden when the switch
                            // allowed it and the request is not global. In other cases its
                            // visibility is left as it was.
                            if (isDisplayMapEntrance && !param.isGlobalRequest) {
                                view.showMapEntrance(false);
                            }
                            if (NetworkUtil.isNetworkError(e)) {
                                AddressTrack.trackError(param, false, AddressTrack.ErrorType.network_abnormal);
                                showHomeCompanyTip(param, view.getString(R.string.poi_one_address_error_net));
                            } else {
                                AddressTrack.trackError(param, false, AddressTrack.ErrorType.service_abnormal);
                                showHomeCompanyTip(param, view.getString(R.string.poi_one_address_fastframe_server_error_rec));
                            }
                        }
                    });
        }
    }

    /**
     * Error/empty fallback: unless home/company is hidden, the last cached home/company for the
     * uid is shown under the error. The last argument tells the view whether that area stays
     * visible.
     */
    private void showHomeCompanyTip(AddressParam param, String tip) {
        if (!param.hideHomeCompany) {
            showCommonAddresses(
                    model.getCommonAddressCache(param.getUserInfoCallback.getUid()));
        }
        view.showErrorView(true, tip, !param.hideHomeCompany);
    }

    /**
     * Callers only reach this with a non-null recSug whose errno is 0.
     */
    private void showCommonAddresses(AddressParam param, RpcRecSug recSug) {


        if (param.hideHomeCompany) {
            view.showHomeCompanyView(false);
        } else {
            view.showHomeCompanyView(true);

            // With neither home nor company in the response, the cached pair is shown, and the
            // cache is not overwritten with empty data.
            if (recSug.company_poi == null && recSug.home_poi == null) {
                showCommonAddresses(
                        model.getCommonAddressCache(param.getUserInfoCallback.getUid()));
            } else {
                // Otherwise the response's pair replaces the uid's cache before it is displayed,
                // so later error fallbacks show this latest pair.
                RpcCommon rpcCommon = com.sdk.address.util.CommonAddressUtil.fromRecSug(view, recSug);
                model.saveCommonAddressCache(param.getUserInfoCallback.getUid(), rpcCommon);
                showCommonAddresses(rpcCommon);
            }
        }

    }

    private void showCommonAddresses(RpcCommon rpcCommon) {
        view.showContentView();
        // 首先清空家和公司的地址
        view.setHomeAddress((RpcCommonPoi) null);
        view.setCompanyAddress(null);

        // Returning after the clear means null, errored or empty data leaves both slots empty
        // instead of showing the previous user's or request's entries.
        if (rpcCommon == null || rpcCommon.errno != 0 || EmptyUtils.isEmpty(rpcCommon.commonAddresses)) {
            return;
        }

        // Entries are matched by name against the localized home and company strings. Null entries
        // and other names are skipped, and a later duplicate name overwrites an earlier one.
        for (RpcCommonPoi rpcCommonPoi : rpcCommon.commonAddresses) {
            if (rpcCommonPoi != null && view.getString(R.string.poi_one_address_home_param).equals(rpcCommonPoi.name)) {
                view.setHomeAddress(rpcCommonPoi);
            } else if (rpcCommonPoi != null && view.getString(R.string.poi_one_address_company_param).equals(rpcCommonPoi.name)) {
                view.setCompanyAddress(rpcCommonPoi);
            }
        }
    }

    @Override
    public void requestSug(final AddressParam param, final String typeKey, final boolean isMain) {
        // The query and the main-search flag are written into param, so the model request and
        // tracking see them. For example, isMain true sends mansearch "1".
        param.query = typeKey;
        param.mansearch = isMain ? "1" : "0";

        view.resetView();
        // Home/company is hidden while suggestions are shown. Unlike recommendations, errors here
        // do not bring it back.
        view.showHomeCompanyView(false);
        final long startTime = System.currentTimeMillis();


        final com.sdk.poibase.PoiSearchService poiService = AddressManager.getInstance().getPoiSearchService(sourceType);
        if (null != poiService) {

            poiService.search(typeKey, new ResultCallback<RpcRecSug>() {
                @Override
                public void onSuccess(RpcRecSug poiSug) {
                    // Success needs a non-null response with a non-empty rec_poi_list. A null
                    // response is tracked as service_abnormal, and an empty list as no_result.
                    if (null != poiSug && !EmptyUtils.isEmpty(poiSug.rec_poi_list)) {
                        String timeStr = String.valueOf((System.currentTimeMillis() - startTime));
                        AddressTrack.trackSugSuccess(param, poiSug, typeKey, timeStr);

                        // 为每一个rpcpoi赋值 searchid
                        if (!EmptyUtils.isEmpty(poiSug.rec_poi_list)) {
                            for (RpcPoi sugBase : poiSug.rec_poi_list) {
                                sugBase.searchId = poiSug.search_id;
                                if (sugBase.hasBaseInfo()) {
                                    sugBase.base_info.searchId = poiSug.search_id;
                                }
                            }
                        }

                        view.showContentView();
                        // Tips are only made visible when the response carries them. Otherwise the
                        // cleared state from resetView stays.
                        if (poiSug.tips_info != null) {
                            view.setTipsVisible(true);
                            view.showTipsInfo(poiSug.tips_info);
                        }
                        view.setSugListVisible(true);
                        view.showPoiList(false, poiSug.getExtraInfo(), poiSug.rec_poi_list);
                    } else {
                        if (poiSug == null) {
                            AddressTrack.trackError(param, true, AddressTrack.ErrorType.service_abnormal);
                        } else {
                            AddressTrack.trackError(param, true, AddressTrack.ErrorType.no_result);
                        }
                        view.showEmptyView();
                    }
                }

                @Override
                public void onFailure(IOException e) {
                    // The suggestion list is hidden before the error view, so the error replaces
                    // any list still showing.
                    view.setSugListVisible(false);
                    if (NetworkUtil.isNetworkError(e)) {
                        AddressTrack.trackError(param, true, AddressTrack.ErrorType.network_abnormal);
                        showError(view.getString(R.string.poi_one_address_error_net));
                    } else {
                        AddressTrack.trackError(param, true, AddressTrack.ErrorType.service_abnormal);
                        showError(view.getString(R.string.poi_one_address_fastframe_server_error_sug));
                    }
                }

                private void showError(String msg) {
                    view.showErrorView(false, msg, false);
                }
            });
        } else {
            String extraInfo = AddressManager.getInstance().getExtendParams(sourceType);
            if (!TextUtils.isEmpty(extraInfo)) {
                param.extendParams = extraInfo;
            }
            model.requestSuggestion(param, new ResponseListener<RpcRecSug>() {
                @Override
                public void onSuccess(RpcRecSug poiSug) {
                    // The logo is updated or cleared first on every success, including an empty or
                    // null response.
                    view.showDataProviderLogo(poiSug == null ? "" : poiSug.data_provider_logo);

                    // This path reads poiSug.result, while the service path reads rec_poi_list.
                    if (null != poiSug && !EmptyUtils.isEmpty(poiSug.result)) {
                        String timeStr = String.valueOf((System.currentTimeMillis() - startTime));
                        AddressTrack.trackSugSuccess(param, poiSug, typeKey, timeStr);

                        // 为每一个rpcpoi赋值 searchid
                        if (!EmptyUtils.isEmpty(poiSug.result)) {
                            for (RpcPoi sugBase : poiSug.result) {
                                sugBase.searchId = poiSug.search_id;
                                if (sugBase.hasBaseInfo()) {
                                    sugBase.base_info.searchId = poiSug.search_id;
                                }
                            }
                        }

                        view.showContentView();
                        if (poiSug.tips_info != null) {
                            view.setTipsVisible(true);
                            view.showTipsInfo(poiSug.tips_info);
                        }
                        boolean isDisplayMapEntrance = AddressUtil.isSwitchOn("sug_switch", param.isDispalyDestinationMapEntrance);
                        isDisplayMapEntrance = isDisplayMapEntrance && param.addressType == 2 && !param.isGlobalRequest;
                        view.showMapEntrance(isDisplayMapEntrance);
                        view.setSugListVisible(true);
                        view.showPoiList(false, poiSug.getExtraInfo(), poiSug.result);
                        // The sug result state is 0 after a shown list, 2 after an empty result
                        // and 1 after a failure; the three are set in showError and in the
                        // branches here.
                        view.setSugResultState(0);
                    } else {
                        if (poiSug == null) {
                            AddressTrack.trackError(param, true, AddressTrack.ErrorType.service_abnormal);
                        } else {
                            AddressTrack.trackError(param, true, AddressTrack.ErrorType.no_result);
                        }
                        view.showEmptyView();
                        view.setSugResultState(2);
                    }
                }

                @Override
                public void onFailure(IOException e) {
                    view.showDataProviderLogo("");
                    // 添加地图选择入口
                    boolean isDisplayMapEntrance = AddressUtil.isSwitchOn("sug_switch", param.isDispalyDestinationMapEntrance);
                    if (isDisplayMapEntrance && !param.isGlobalRequest) {
                        view.showMapEntrance(false);
                    }
                    view.setSugListVisible(false);
                    if (NetworkUtil.isNetworkError(e)) {
                        AddressTrack.trackError(param, true, AddressTrack.ErrorType.network_abnormal);
                        showError(view.getString(R.string.poi_one_address_error_net));
                    } else {
                        AddressTrack.trackError(param, true, AddressTrack.ErrorType.service_abnormal);
                        showError(view.getString(R.string.poi_one_address_fastframe_server_error_sug));
                    }
                }

                private void showError(String msg) {
                    view.showErrorView(false, msg, false);
                    view.setSugResultState(1);
                }
            });
        }

    }


    @Override
    public void onPoiClick(AddressParam param, RpcPoi poi) {
    }

    /**
     * Fetches full details for a chosen POI and then either saves it or selects it, depending on
     * addressType.
     */
    @Override
    public void requestPoiDetail(final AddressParam param, final RpcPoi poi) {
        model.requestPoiDetail(param, poi, new ResponseListener<RpcRecSug>() {
            @Override
            public void onSuccess(RpcRecSug poiSug) {
                if (null != poiSug && !EmptyUtils.isEmpty(poiSug.result)) {
                    // Only the first detail result is used. Its searchId is replaced by the chosen
                    // POI's, so tracking keeps the id of the search the user picked from.
                    RpcPoi rpcPoi = poiSug.result.get(0);
                    rpcPoi.searchId = poi.searchId;
                    // For addressType 3 or 4 the detailed POI is saved as a common address, and
                    // the selection happens after the save succeeds. Any other type selects it
                    // right away.
                    if (param.addressType == 3 || param.addressType == 4) {
                        saveCommonAddress(param, rpcPoi);
                    } else {
                        view.selectPoi(1, rpcPoi);
                    }
                } else {
                    view.showEmptyView();
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (NetworkUtil.isNetworkError(e)) {
                    showError(view.getString(R.string.poi_one_address_error_net));
                } else {
                    showError(view.getString(R.string.poi_one_address_fastframe_server_error_sug));
                }
            }

            private void showError(String msg) {
                view.showErrorView(false, msg, false);
            }
        });
    }

    @Override
    public void saveCommonAddress(AddressParam param, final RpcPoi poi) {
        // Only addressType 3 or 4 is saved. For any other type the call returns without a dialog,
        // a request or a selection.
        if (param.addressType != 3 && param.addressType != 4) {
            return;
        }

        view.showProgressDialog(view.getString(R.string.poi_one_address_waiting), true);
        model.saveCommonAddress(param, poi, new ResponseListener<RpcCommon>() {
            @Override
            public void onSuccess(RpcCommon rpcCommon) {
                view.dismissProgressDialog();
                // The POI passed in is selected, not anything from the save response. Selection
                // only happens after a successful save.
                view.selectPoi(1, poi);
            }

            @Override
            public void onFailure(IOException e) {
                view.dismissProgressDialog();
                if (NetworkUtil.isNetworkError(e)) {
                    view.showToastError(view.getString(R.string.poi_one_address_error_net));
                } else {
                    view.showToastError(view.getString(R.string.poi_one_address_error_message));
                }
            }
        });
    }

    /**
     * 删除推荐地址
     */
    @Override
    public void deleteRecAddress(AddressParam param, final RpcPoi poi) {
        // A null param or POI does nothing, so no progress dialog is left open.
        if (param == null || poi == null) {
            return;
        }

        view.showProgressDialogV2(view.getString(R.string.rec_delete_loading_msg), false);
        model.deleteRecAddress(param, poi, new ResponseListener<HttpResultBase>() {
            @Override
            public void onSuccess(HttpResultBase b) {
                view.dismissProgressDialogV2();
                // A reply with a non-zero errno counts as failure: the POI stays in the list and
                // the V2 error toast shows.
                if (b.errno != 0) {
                    view.showToastErrorV2(view.getString(R.string.rec_delete_error_msg));
                    return;
                }
                // 更新页面地址
                view.removeRecPoi(poi);
            }

            @Override
            public void onFailure(IOException e) {
                view.dismissProgressDialogV2();
                // A network failure uses the plain toast with the network message. Other failures
                // use the V2 toast with the general delete error.
                if (NetworkUtil.isNetworkError(e)) {
                    view.showToastError(view.getString(R.string.rec_delete_net_error_msg));
                    return;
                }
                view.showToastErrorV2(view.getString(R.string.rec_delete_error_msg));
            }
        });
    }


    @Override
    public void deleteRecRecord(AddressParam addressParam, RpcPoiBaseInfo baseInfo, ResultCallback<HttpResultBase> callback) {
        // Passes the call straight to the model with the caller's callback. The view is not
        // updated here.
        model.deleteRecRecord(addressParam, baseInfo, callback);
    }


    /**
     * 页面的会话 id：接入方的检索服务、扩展参数按它取
     */
    public void attach(int sessionId) {
        // Later recommendation and suggestion requests look up their service and extend params
        // with this id.
        setSourceType(sessionId);
    }

    /**
     * 输入为空：推荐列表
     */
    public void loadDefault(AddressParam param) {
        requestRecSug(param);
    }

    public void search(AddressParam param, String query, boolean research) {
        // research is passed as isMain, so true marks the request as a main search with mansearch
        // "1".
        requestSug(param, query, research);
    }

    /**
     * 登出：清掉该用户缓存的家/公司
     */
    public void onLogout(AddressParam param) {
        // Goes through requestCommonAddress, which stores a null cache for the uid and empties the
        // home and company slots.
        requestCommonAddress(param);
    }

    /**
     * 地址已选中：结果由页面返回
     */
    public void onAddressPicked(AddressParam param, RpcPoi poi) {
    }

    /**
     * 家/公司页选中 poi：保存为常用地址
     */
    public void onPoiConfirm(AddressParam param, RpcPoi poi) {
        // This saves nothing unless param.addressType is 3 or 4.
        saveCommonAddress(param, poi);
    }

    /**
     * 选中不可直接选的 poi：先取详情
     */
    public void onPoiSelect(AddressParam param, RpcPoi poi) {
        // Once details arrive, requestPoiDetail either saves the POI or selects it.
        requestPoiDetail(param, poi);
    }

    public abstract void loadAddresses(AddressParam param);

    public abstract void saveAddress(AddressParam param, String userDefinedNum);

    /**
     * 刷新常用地址数据
     */
    public abstract void refreshAddresses(AddressParam param);

    /**
     * 选中的 poi 更新检索记录
     */
    public abstract void onPoiUpdated(AddressParam param, RpcPoiBaseInfo baseInfo, com.sdk.poibase.model.ResponseCallback<HttpResultBase> callback);

}
