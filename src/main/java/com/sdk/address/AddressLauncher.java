/*
 * Declares the launch and query calls that AddressApiImpl forwards to. Page-opening calls come in
 * Activity and Fragment pairs, and most have both a three-argument form and a clearTop form.
 * Queries report through AddressCallback instead of a return value.
 */
package com.sdk.address;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sdk.address.address.AddressException;
import com.sdk.address.city.CityParam;
import com.sdk.poibase.AddressCallback;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

/**
 * 地址 SDK 的页面入口与查询（由 AddressNavigator 实现）
 */
public interface AddressLauncher {

    void openAddress(Activity from, AddressParam param, int requestCode) throws AddressException;

    /**
     * AddressApiImpl calls this form only from selectAddress, with clearTop false.
     */
    void openAddress(Activity from, AddressParam param, int requestCode, boolean clearTop) throws AddressException;

    void openAddress(Fragment from, AddressParam param, int requestCode) throws AddressException;

    void openAddress(Fragment from, AddressParam param, int requestCode, boolean clearTop) throws AddressException;

    /**
     * recSug is the RpcRecSug passed into AddressApiImpl's startAddressForResult overloads.
     */
    void openAddressForSug(Activity from, AddressParam param, int requestCode, RpcRecSug recSug) throws AddressException;

    void openAddressForSug(Activity from, AddressParam param, int requestCode, boolean clearTop, RpcRecSug recSug) throws AddressException;

    void openAddressForSug(Fragment from, AddressParam param, int requestCode, RpcRecSug recSug) throws AddressException;

    void openAddressForSug(Fragment from, AddressParam param, int requestCode, boolean clearTop, RpcRecSug recSug) throws AddressException;

    void openCommonAddress(Activity from, AddressParam param, int requestCode) throws AddressException;

    void openCommonAddress(Activity from, AddressParam param, int requestCode, boolean clearTop) throws AddressException;

    void openCommonAddress(Fragment from, AddressParam param, int requestCode) throws AddressException;

    void openCommonAddress(Fragment from, AddressParam param, int requestCode, boolean clearTop) throws AddressException;

    /**
     * AddressApiImpl calls openCity only in its three-argument forms, from both Activity and
     * Fragment.
     */
    void openCity(Activity from, CityParam param, int requestCode);

    void openCity(Activity from, CityParam param, int requestCode, boolean clearTop);

    void openCity(Fragment from, CityParam param, int requestCode);

    void openCity(Fragment from, CityParam param, int requestCode, boolean clearTop);

    /**
     * From AddressApiImpl, clearTop receives updateLocation and type receives addId.
     */
    void openAddressLegacy(Activity from, AddressParam param, int requestCode, boolean clearTop, String type);

    void openAddressLegacy(Fragment from, AddressParam param, int requestCode, boolean clearTop, String type);

    /**
     * The callback may be null when AddressApiImpl's caller passed no ResultCallback.
     */
    void queryCommonAddresses(Context context, AddressParam param, AddressCallback<ArrayList<RpcCommonPoi>> callback) throws AddressException;

    void queryPoiAddress(Context context, AddressParam param, RpcPoi poi, AddressCallback<RpcCommon> callback) throws AddressException;

    void queryAddress(Context context, AddressParam param, String query, AddressCallback<RpcCommon> callback) throws AddressException;

    /**
     * AddressApiImpl passes its source type as both type and id, and the inverse of isDomestic as
     * showAll.
     */
    void queryCities(Context context, int type, boolean hotCity, boolean showAll, int id, AddressCallback<ArrayList<RpcCity>> callback);

    /**
     * Reached from openAddressPage, always with clearTop true.
     */
    void openWayPoint(Activity from, AddressParam param, int requestCode, boolean clearTop) throws AddressException;

    void openWayPoint(Fragment from, AddressParam param, int requestCode, boolean clearTop) throws AddressException;

    /**
     * Called by launchCityPicker with the source type as id.
     */
    void prefetchCities(Context context, int id);
}
