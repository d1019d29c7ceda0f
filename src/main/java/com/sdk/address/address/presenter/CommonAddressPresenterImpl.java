/*
 * Drives the common-address settings screen. loadCommonAddress fetches from the poi service and
 * caches the result per uid, falling back to the cached copy on failure. deleteCommonAddress posts
 * the deletion by name and reloads only on success. Every path that shows the progress dialog
 * dismisses it before updating the view.
 */
package com.sdk.address.address.presenter;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.address.model.PoiServer;
import com.sdk.address.address.service.AddressService;
import com.sdk.address.address.service.AddressServiceImpl;
import com.sdk.address.address.view.CommonAddressView;
import com.sdk.address.util.NetworkErrorUtil;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;

import java.io.IOException;
import java.util.Map;

/**
 * 常用地址设置页：从 poi 服务读取家/公司，删除后重新读取；本地按用户缓存
 */
public class CommonAddressPresenterImpl implements CommonAddressPresenter {
    private final CommonAddressView view;
    private final AddressService addressService;
    private final boolean isGlobal;

    public CommonAddressPresenterImpl(Context context, CommonAddressView view, boolean isGlobal) {
        this.view = view;
        this.isGlobal = isGlobal;
        this.addressService = new AddressServiceImpl(context, isGlobal);
    }

    @Override
    public void loadCommonAddress(final AddressParam param) {
        view.showProgressDialog(true);
        addressService.loadAddresses(param, new ResultCallback<RpcCommon>() {
            @Override
            public void onSuccess(RpcCommon data) {
                view.dismissProgressDialog();
                // Cached before the view updates; a null result clears the user's cached entry.
                // getUserInfoCallback must be non-null here and in refreshCommonAddress.
                addressService.saveCommon(param.getUserInfoCallback.getUid(), data);
                view.updateCommonAddress(data == null ? null : data.commonAddresses);
            }

            @Override
            public void onFailure(IOException e) {
                view.dismissProgressDialog();
                showError(e);
                // After the error toast, the screen still shows the last cached list rather than
                // staying empty.
                refreshCommonAddress(param);
            }
        });
    }

    @Override
    public void refreshCommonAddress(AddressParam param) {
        RpcCommon localData = addressService.getCommon(param.getUserInfoCallback.getUid());
        view.updateCommonAddress(localData == null ? null : localData.commonAddresses);
    }

    @Override
    public void deleteCommonAddress(final AddressParam param, String name) {
        view.showProgressDialog(true);
        Map<String, Object> params = PoiServer.params(param, isGlobal);
        params.put("name", name);
        PoiServer.send(PoiServer.API_COMMON_DELETE, params, new PoiServer.Reply<HttpResultBase>(new ResultCallback<HttpResultBase>() {
            @Override
            public void onSuccess(HttpResultBase result) {
                view.dismissProgressDialog();
                // A null body or a non-zero errno counts as failure: a generic error toast is
                // shown and nothing is reloaded.
                if (result == null || result.errno != 0) {
                    view.showToastError(view.getString(R.string.poi_one_address_error_message));
                    return;
                }
                // Reloading from the server shows the dialog again and refreshes both the view and
                // the cache.
                loadCommonAddress(param);
            }

            @Override
            public void onFailure(IOException e) {
                view.dismissProgressDialog();
                showError(e);
            }
        }) {
        });
    }

    private void showError(IOException e) {
        // Connection failures, as judged by NetworkErrorUtil, get the network message; all other
        // IOExceptions get the generic one.
        view.showToastError(view.getString(NetworkErrorUtil.isConnectError(e)
                ? R.string.poi_one_address_error_net : R.string.poi_one_address_error_message));
    }
}
