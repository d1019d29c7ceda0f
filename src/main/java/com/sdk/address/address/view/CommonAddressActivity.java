/*
 * Screen for setting and deleting two saved addresses, home (type 3) and company (type 4).
 * onCreate reads the address parameter and theme from the intent, finishes at once if the
 * parameter is missing, builds the presenter, wires the item listeners, and then calls
 * loadContentView to fetch the list. The presenter delivers the list through updateCommonAddress,
 * which resets both items to placeholders and fills the ones whose type matches. Picking an
 * address launches a selection screen under a request code, and a successful result makes the
 * presenter refresh the list. The top menu switches between delete and finish modes through two
 * listeners that swap each other in.
 */
package com.sdk.address.address.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.address.R;
import com.sdk.address.address.AddressException;
import com.sdk.address.address.DidiAddressTheme;
import com.sdk.address.address.presenter.CommonAddressPresenter;
import com.sdk.address.address.presenter.CommonAddressPresenterImpl;
import com.sdk.address.address.widget.CommonAddressItemView;
import com.sdk.address.fastframe.BaseActivity;
import com.sdk.address.util.ToastUtil;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiLogger;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.ArrayList;

/**
 * 设置常用地址页
 */
public class CommonAddressActivity extends BaseActivity implements CommonAddressView {

    /**
     * Request codes that tell home and company selection results apart in onActivityResult, so the
     * two values must differ.
     */
    private static final int REQUEST_HOME_ADDRESS = 0x65;
    private static final int REQUEST_COMPANY_ADDRESS = 0x66;

    private ViewGroup contentLayout = null;
    private CommonAddressItemView homeItemView = null;
    private CommonAddressItemView companyItemView = null;

    private CommonAddressPresenter presenter = null;
    private DidiAddressTheme theme = null;
    private AddressParam addressParam = null;
    /**
     * Last list passed to updateCommonAddress; loadContentView redraws from it instead of
     * reloading only when a saved state is given and this is non-null.
     */
    private ArrayList<RpcCommonPoi> commonAddresses = null;

    /**
     * deleteListener and finishListener each install the other as the menu action, so the menu
     * toggles: delete puts both items into delete state, and finish takes them out again.
     */
    private View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSingleMenu(getString(R.string.poi_one_address_finish), finishListener);
            //将ItemView全部设置为删除状态
            homeItemView.setDeleteState(true);
            companyItemView.setDeleteState(true);
        }
    };
    private View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSingleMenu(getString(R.string.poi_one_address_delete), deleteListener);
            //将ItemView全部设置为非删除状态
            homeItemView.setDeleteState(false);
            companyItemView.setDeleteState(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poi_one_address_activity_common_address);
        setToolbarVisibility(View.VISIBLE);
        setTitle(getString(R.string.poi_one_address_setting));

        Intent intent = getIntent();
        if (intent != null) {
            addressParam = (AddressParam) intent.getSerializableExtra("ExtraAddressParam");
            theme = (DidiAddressTheme) intent.getSerializableExtra("extraTheme");
        }

        PoiLogger.log("map-address",
                "CommonAddressActivity--onCreate--mAddressParam == null ==" + (addressParam == null));
        //参数错误，直接退出界面
        if (addressParam == null) {
            super.finish();
            return;
        }
        // addressParam is non-null at this point, so the third argument is always its
        // global-request flag.
        presenter = new CommonAddressPresenterImpl(this, this, addressParam == null ? false : addressParam.isGlobalRequest);

        //设置背景色
        contentLayout = (ViewGroup) findViewById(R.id.layout_content);
        // Without a theme the layout keeps its own background colour.
        if (theme != null) {
            contentLayout.setBackgroundColor(theme.defaultBackgroundColor);
        }

        //初始化家item
        homeItemView = (CommonAddressItemView) findViewById(R.id.commonaddress_home);
        homeItemView.setExpandable(false);
        homeItemView.setDeleteState(false);
        //设置点击事件
        View.OnClickListener homeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap has three outcomes, checked in order: an open drag is closed, an item in
                // delete state has its drag opened, and otherwise address selection starts.
                if (homeItemView.isDragOpen()) {
                    homeItemView.closeDrag();
                } else if (homeItemView.getDeleteState()) {
                    homeItemView.openDrag();
                } else {
                    AddressParam param = addressParam.copy();
                    // 3: 家
                    param.addressType = 3;
                    // City fallback: a negative city_id is replaced by the target address's city
                    // when that is positive, e.g. -1 with target city 5 becomes 5; a city_id of 0
                    // is kept.
                    if (param.city_id < 0 && param.targetAddress != null && param.targetAddress.city_id > 0) {
                        param.city_id = param.targetAddress.city_id;
                    }
                    try {
                        // The chosen address comes back through onActivityResult under
                        // REQUEST_HOME_ADDRESS.
                        com.sdk.address.AddressApiFactory.getAddressApi(CommonAddressActivity.this)
                                .selectAddress(CommonAddressActivity.this, param, REQUEST_HOME_ADDRESS);
                    } catch (AddressException e) {
                        // If the address API throws, the trace is only printed: no screen opens
                        // and the user sees nothing.
                        e.printStackTrace();
                    }
                }
            }
        };
        homeItemView.setDragClickListener(homeListener);

        //删除事件监听
        View.OnClickListener deleteHomeListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AddressParam param = addressParam.copy();
                param.addressType = 3;
                // The presenter performs the removal for type 3, using the localized home label as
                // its second argument.
                presenter.deleteCommonAddress(param, getString(R.string.poi_one_address_home_param));
            }
        };
        homeItemView.setDeleteClickListener(deleteHomeListener);

        //初始化公司item
        companyItemView = (CommonAddressItemView) findViewById(R.id.commonaddress_company);
        companyItemView.setExpandable(false);
        companyItemView.setDeleteState(false);
        //设置点击事件
        View.OnClickListener companyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-way tap handling as the home item, but selection is launched with
                // type 4 and REQUEST_COMPANY_ADDRESS.
                if (companyItemView.isDragOpen()) {
                    companyItemView.closeDrag();
                } else if (companyItemView.getDeleteState()) {
                    companyItemView.openDrag();
                } else {
                    AddressParam param = addressParam.copy();
                    if (param.city_id < 0 && param.targetAddress != null && param.targetAddress.city_id > 0) {
                        param.city_id = param.targetAddress.city_id;
                    }
                    // 4: 公司
                    param.addressType = 4;
                    try {
                        com.sdk.address.AddressApiFactory.getAddressApi(CommonAddressActivity.this)
                                .selectAddress(CommonAddressActivity.this, param, REQUEST_COMPANY_ADDRESS);
                    } catch (AddressException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        companyItemView.setDragClickListener(companyListener);

        //删除事件监听
        View.OnClickListener deleteCompanyListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AddressParam param = addressParam.copy();
                param.addressType = 4;
                // The presenter performs the removal for type 4, using the localized company
                // label.
                presenter.deleteCommonAddress(param, getString(R.string.poi_one_address_company_param));
            }
        };
        companyItemView.setDeleteClickListener(deleteCompanyListener);

        // Runs last because loading needs the presenter and both item views already in place.
        loadContentView(savedInstanceState);
    }

    @Override
    public void loadContentView(Bundle savedInstanceState) {
        // On a fresh start, or when no list is cached, the presenter loads it; otherwise the
        // cached list is redrawn without a request.
        if (savedInstanceState == null || commonAddresses == null) {
            presenter.loadCommonAddress(addressParam);
        } else {
            updateCommonAddress(commonAddresses);
        }
    }

    @Override
    public void updateCommonAddress(ArrayList<RpcCommonPoi> commonAddresses) {
        // The caller's callback fires on every update, including the first load, before any view
        // changes.
        if (addressParam.commonAddressCallback != null) {
            addressParam.commonAddressCallback.onChanged();
        }
        // The menu is cleared first and set back only when a home or company entry is found, so no
        // delete action is offered when there is nothing to delete.
        setSingleMenu(null, null);

        this.commonAddresses = commonAddresses;
        //默认将两个item设置为不可展开、显示默认文字
        //set home
        RpcCommonPoi poi = new RpcCommonPoi();
        poi.name = getString(R.string.poi_one_address_home);
        poi.displayName = getString(R.string.poi_one_address_set_home_left);
        // Each item is reset to a placeholder and taken out of delete state, so a delete mode left
        // over from earlier does not survive a refresh.
        homeItemView.resetView();
        homeItemView.setAddress(poi, true);
        homeItemView.setExpandable(false);
        homeItemView.setDeleteState(false);
        //set company
        poi = new RpcCommonPoi();
        poi.name = getString(R.string.poi_one_address_company);
        poi.displayName = getString(R.string.poi_one_address_set_company_left);
        companyItemView.resetView();
        companyItemView.setAddress(poi, true);
        companyItemView.setExpandable(false);
        companyItemView.setDeleteState(false);

        PoiLogger.log("map-address",
                "CommonAddressActivity--updateCommonAddress--!CollectionUtil.isEmpty(commonAddresses) ==" + (!com.sdk.address.fastframe.EmptyUtils.isEmpty(commonAddresses)));
        //如果地址列表不为空，则遍历地址，找到home/company 将对应的item置为可展开，并且显示详细地址
        if (!com.sdk.address.fastframe.EmptyUtils.isEmpty(commonAddresses)) {
            // Null entries and types other than 3 and 4 are skipped; if a type appears twice, the
            // later entry wins because setAddress runs again.
            for (RpcCommonPoi commonAddress : commonAddresses) {
                if (commonAddress != null && commonAddress.type == 3) {
                    // The display name is overwritten on the list's own object, which is the one
                    // held in commonAddresses.
                    commonAddress.name = getString(R.string.poi_one_address_home);
                    homeItemView.setAddress(commonAddress, false);
                    homeItemView.setExpandable(true);
                    setSingleMenu(getString(R.string.poi_one_address_delete), deleteListener);
                } else if (commonAddress != null && commonAddress.type == 4) {
                    commonAddress.name = getString(R.string.poi_one_address_company);
                    companyItemView.setAddress(commonAddress, false);
                    companyItemView.setExpandable(true);
                    setSingleMenu(getString(R.string.poi_one_address_delete), deleteListener);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Leaving plays no enter animation (0) and slides this screen out to the right.
        overridePendingTransition(0, R.anim.poi_one_address_right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data counts; a cancel or missing data leaves the list as it is.
        if (data != null && Activity.RESULT_OK == resultCode) {
            if (REQUEST_COMPANY_ADDRESS == requestCode || REQUEST_HOME_ADDRESS == requestCode) {
                // The list is fetched again so the edited entry shows, then a success toast is
                // displayed.
                presenter.refreshCommonAddress(addressParam);
                ToastUtil.show(this, getResources().getString(R.string.poi_one_address_edit_common_address_success));
            }
        }
    }
}
