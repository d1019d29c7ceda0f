/*
 * Opens the address picker, seeded with the logged-in driver and the last known location and city.
 * The picked address comes back through the activity's onActivityResult under
 * REQUEST_CODE_SELECT_POI.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

import com.sdk.address.AddressApiFactory;
import com.sdk.address.address.AddressException;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.GetUserInfoCallback;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

/**
 * 选点：打开地址页（登录的司机、最近的定位与城市；选中的地址回到 activity 的 onActivityResult）
 */
public class PoiSelectServiceProvider {

    /**
     * The request code the activity matches in onActivityResult to find the picked address.
     */
    public static final int REQUEST_CODE_SELECT_POI = 1001;

    private static final PoiSelectServiceProvider INSTANCE = new PoiSelectServiceProvider();

    public static PoiSelectServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * type becomes the picker's address type and title its search hint.
     */
    public void selectPoi(FragmentActivity activity, int type, String title, Object poi, Object callback, String from, boolean showMap) {
        AddressParam param = new AddressParam();
        param.addressType = type;
        param.searchHint = title;
        param.getUserInfoCallback = new LoginUser();
        param.city_id = LocationService.getInstance().getCityId();
        // The current address is filled from LocationService's city id and coordinates and from
        // the driver's last geo city name; the target address starts as a copy of it.
        param.currentAddress = new RpcPoiBaseInfo();
        param.currentAddress.city_id = param.city_id;
        param.currentAddress.city_name = DriverInfoService.getInstance().getLastGeoCityName();
        param.currentAddress.lat = LocationService.getInstance().getLatitude();
        param.currentAddress.lng = LocationService.getInstance().getLongitude();
        param.targetAddress = param.currentAddress.copy();
        try {
            // If the picker fails to start, the error message is logged instead of thrown, so the
            // caller gets no result.
            AddressApiFactory.create(activity).startAddressForResult(activity, param, REQUEST_CODE_SELECT_POI);
        } catch (AddressException e) {
            LogServiceProvider.getInstance().error("selectPoi: " + e.getMessage());
        }
    }

    /** 地址页请求带上的登录用户：司机 uid 与登录票据 */
    static class LoginUser implements GetUserInfoCallback, Serializable {
        @Override
        public String getUid() {
            return DriverInfoService.getInstance().getUid();
        }

        @Override
        public String getToken() {
            return DriverInfoService.getInstance().getTicket();
        }

        @Override
        public String getUserId() {
            // The user id is the same value as the uid.
            return getUid();
        }
    }
}
