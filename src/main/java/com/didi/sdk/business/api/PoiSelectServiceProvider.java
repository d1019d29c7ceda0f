package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

import com.sdk.address.AddressApiFactory;
import com.sdk.address.address.AddressException;
import com.sdk.poibase.AddressParam;

/**
 * 选点：打开地址页（选中的地址回到 activity 的 onActivityResult）
 */
public class PoiSelectServiceProvider {

    public static final int REQUEST_CODE_SELECT_POI = 1001;

    private static final PoiSelectServiceProvider INSTANCE = new PoiSelectServiceProvider();

    public static PoiSelectServiceProvider getInstance() {
        return INSTANCE;
    }

    public void selectPoi(FragmentActivity activity, int type, String title, Object poi, Object callback, String from, boolean showMap) {
        AddressParam param = new AddressParam();
        param.addressType = type;
        param.searchHint = title;
        try {
            AddressApiFactory.create(activity).startAddressForResult(activity, param, REQUEST_CODE_SELECT_POI);
        } catch (AddressException e) {
            LogServiceProvider.getInstance().error("selectPoi: " + e.getMessage());
        }
    }
}
