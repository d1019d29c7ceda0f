/*
 * Fills in the saved-address operations of AddressPresenter through an AddressService. It loads
 * the list from the network and caches it per uid, redraws from that cache, saves with a
 * user-defined number, and passes base-info updates straight to the service. Each network call
 * shows a progress dialog and dismisses it in both success and failure.
 */
package com.sdk.address.address.presenter;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.address.service.AddressService;
import com.sdk.address.address.service.AddressServiceImpl;
import com.sdk.address.address.view.AddressView;
import com.sdk.address.util.NetworkUtil;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResponseCallback;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;

import java.io.IOException;

public class AddressPresenterImpl extends AddressPresenter {

    private AddressService addressService = null;
    /**
     * The same view object given to the base class, kept here as an AddressView for methods
     * IAddressView lacks.
     */
    private AddressView view;

    public AddressPresenterImpl(boolean isGlobalRequest, Context context, AddressView view) {
        // Forwards its flag as the third argument of the other constructor, which passes it both
        // to the base model and to AddressServiceImpl.
        this(context, view, isGlobalRequest);
    }

    public AddressPresenterImpl(Context context, AddressView view, boolean mIsLBSPoi) {
        super(mIsLBSPoi, context, view);
        addressService = new AddressServiceImpl(context, mIsLBSPoi);
        this.view = view;
    }

    @Override
    public void loadAddresses(AddressParam param) {
        // A null param shows the empty view, and no dialog or request is made.
        if (param == null) {
            view.showEmptyView();
            return;
        }
        view.showProgressDialog(true);
        addressService.loadAddresses(param, new ResultCallback<RpcCommon>() {
            @Override
            public void onSuccess(RpcCommon data) {
                view.dismissProgressDialog();
                view.showContentView();

                // A null response shows a null list, and that null is also saved for the uid, so a
                // later refreshAddresses shows nothing.
                view.showCommonAddresses(
                        data == null ? null : data.commonAddresses);
                // 更新、保存返回数据到本地
                addressService.saveCommon(param.getUserInfoCallback.getUid(), data);
            }

            @Override
            public void onFailure(IOException e) {
                view.dismissProgressDialog();
                // On failure the empty view replaces the list, and the cache is left as it was.
                view.showEmptyView();
                if (NetworkUtil.isNetworkError(e)) {
                    view.showToastError(view.getString(R.string.poi_one_address_error_net));
                } else {
                    view.showToastError(view.getString(R.string.poi_one_address_error_message));
                }
            }
        });
    }

    @Override
    public void refreshAddresses(AddressParam param) {
        // 从本地读取常用地址并刷新界面
        final RpcCommon localData = addressService.getCommon(param.getUserInfoCallback.getUid());
        // Reads only the local cache, so it shows whatever the last loadAddresses or cache write
        // left for this uid.
        view.showCommonAddresses(
                localData == null ? null : localData.commonAddresses);
    }

    @Override
    public void saveAddress(AddressParam param, String userDefinedNum) {
        if (param == null) {
            return;
        }
        view.showProgressDialog(true);
        addressService.saveAddress(param, userDefinedNum, new ResultCallback<RpcCommon>() {
            @Override
            public void onSuccess(RpcCommon data) {
                view.dismissProgressDialog();
                view.showContentView();
                // The saved list is displayed but not written to the cache here, so
                // refreshAddresses keeps showing the older cached data.
                view.showCommonAddresses(
                        data == null ? null : data.commonAddresses);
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

    @Override
    public void onPoiUpdated(AddressParam param, RpcPoiBaseInfo baseInfo, ResponseCallback<HttpResultBase> callback) {
        // Delegates to the service with the caller's callback. The view is not touched.
        addressService.updateBaseInfo(param, baseInfo, callback);
    }
}
