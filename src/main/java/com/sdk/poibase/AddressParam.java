/*
 * Parameter bundle for the address-picking page: request fields, the current and target addresses,
 * display switches and caller-supplied callbacks. copy() returns a field-by-field clone.
 * getDefaultHint picks the search-box hint from addressType.
 */
package com.sdk.poibase;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地址选择页参数
 */
public class AddressParam implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    public int addressType;
    public int productid;
    public int city_id;
    public String query;
    public String mansearch;
    public String wifiInfor;
    public String extendParams;
    public String accessKeyId;
    public String sdkMapType;
    public String mapType;
    public String departure_time;
    public String order_type;
    public String assist;
    public String is_no_cache;
    public String is_test;
    public String accKey;
    public String coordinate_type;
    public String requester_type;
    public String passengerType;

    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;

    public boolean isGlobalRequest;
    public boolean hideHomeCompany;
    public boolean isDispalyDestinationMapEntrance;
    /**
     * These true defaults mean a fresh param shows traffic reports, the keyboard and the city
     * picker unless the caller turns them off.
     */
    public boolean isDisplayTrafficReport = true;
    public float fontScale;
    public boolean showKeyboard = true;
    public String searchHint;
    public boolean showSelectCity = true;
    public boolean canSelectCity = true;
    public boolean showAllCity;
    public boolean isShowCityIndexControlView = true;
    public boolean isCrossCity;

    public GetUserInfoCallback getUserInfoCallback;
    public ManagerCallback managerCallback;
    public CommonAddressCallback commonAddressCallback;
    public SearchTextCallback searchTextCallback;
    public SearchOperationStatusCallback searchOperationStatusCallback;

    private ArrayList<RpcCity> cities;
    private String scene;

    /**
     * Object.clone copies fields shallowly, so the copy shares currentAddress, targetAddress, the
     * city list and the callbacks with the original; changing a field of currentAddress through
     * the copy changes the original too. The class implements Cloneable, so the catch branch is
     * not reached.
     */
    public AddressParam copy() {
        try {
            return (AddressParam) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Maps addressType to a hint: 1 gives the start hint, 3 home, 4 company; any other value gets
     * the end hint. For example the default addressType of 0 yields the end hint.
     */
    public String getDefaultHint(Context context) {
        switch (addressType) {
            case 1:
                return context.getString(R.string.poi_one_address_hint_start);
            case 3:
                return context.getString(R.string.poi_one_address_hint_home);
            case 4:
                return context.getString(R.string.poi_one_address_hint_company);
            default:
                return context.getString(R.string.poi_one_address_hint_end);
        }
    }

    public ArrayList<RpcCity> getCities() {
        return cities;
    }

    public void setCities(ArrayList<RpcCity> cities) {
        this.cities = cities;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
