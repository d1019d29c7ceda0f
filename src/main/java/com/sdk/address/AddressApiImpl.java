/*
 * Implements AddressApi by forwarding each call to one AddressNavigator, built at construction
 * with an optional theme. Page calls map onto the navigator's open methods. When a showCity flag
 * is given, it is first written into the param. Queries wrap the caller's ResultCallback in an
 * AddressCallback, and queryCities also trims the list it receives. Some overloads accept
 * updateLocation or showGAT without passing them on, so they act like their shorter forms.
 */
package com.sdk.address;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sdk.address.address.AddressException;
import com.sdk.address.address.DidiAddressTheme;
import com.sdk.address.city.CityParam;
import com.sdk.poibase.AddressCallback;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.ArrayList;

/**
 * AddressApi 的实现：页面与查询交给 AddressNavigator
 */
class AddressApiImpl implements AddressApi {
    /**
     * Created once per instance and used by every method.
     */
    private final AddressNavigator navigator;

    /**
     * Leaves the theme null, and the navigator receives it as null.
     */
    AddressApiImpl() {
        this(null);
    }

    AddressApiImpl(DidiAddressTheme theme) {
        navigator = new AddressNavigator(theme);
    }

    /**
     * Uses the navigator's three-argument openAddress, so no clearTop value is chosen here.
     */
    @Override
    public void startAddressForResult(Activity activity, AddressParam param, int requestCode) throws AddressException {
        navigator.openAddress(activity, param, requestCode);
    }

    @Override
    public void startAddressForResult(Activity activity, AddressParam param, int requestCode, RpcRecSug rpcRecSug) throws AddressException {
        // The suggestion data is passed on unchanged as the last argument.
        navigator.openAddressForSug(activity, param, requestCode, rpcRecSug);
    }

    /**
     * updateLocation is not passed on, so this call reaches the same navigator method as the
     * three-argument overload.
     */
    @Override
    public void startAddressForResult(Activity activity, AddressParam param, int requestCode, boolean updateLocation) throws AddressException {
        navigator.openAddress(activity, param, requestCode);
    }

    @Override
    public void startAddressForResult(Activity activity, AddressParam param, int requestCode, boolean updateLocation, RpcRecSug rpcRecSug) throws AddressException {
        navigator.openAddressForSug(activity, param, requestCode, rpcRecSug);
    }

    /**
     * The only Activity overload that passes on updateLocation. It becomes openAddressLegacy's
     * clearTop argument, and addId becomes its type.
     */
    @Override
    public void startAddressForResult(Activity activity, AddressParam param, int requestCode, boolean updateLocation, String addId) {
        navigator.openAddressLegacy(activity, param, requestCode, updateLocation, addId);
    }

    @Override
    public void startAddressForResult(Fragment fragment, AddressParam param, int requestCode) throws AddressException {
        navigator.openAddress(fragment, param, requestCode);
    }

    @Override
    public void startAddressForResult(Fragment fragment, AddressParam param, int requestCode, RpcRecSug rpcRecSug) throws AddressException {
        navigator.openAddressForSug(fragment, param, requestCode, rpcRecSug);
    }

    @Override
    public void startAddressForResult(Fragment fragment, AddressParam param, int requestCode, boolean updateLocation) throws AddressException {
        // As in the Activity form, updateLocation goes no further than this method.
        navigator.openAddress(fragment, param, requestCode);
    }

    @Override
    public void startAddressForResult(Fragment fragment, AddressParam param, int requestCode, boolean updateLocation, RpcRecSug rpcRecSug) throws AddressException {
        navigator.openAddressForSug(fragment, param, requestCode, rpcRecSug);
    }

    @Override
    public void startAddressForResult(Fragment fragment, AddressParam param, int requestCode, boolean updateLocation, String addId) {
        // The Fragment counterpart of the legacy path: updateLocation becomes clearTop and addId
        // becomes type.
        navigator.openAddressLegacy(fragment, param, requestCode, updateLocation, addId);
    }

    /** Whether the page shows its city selector. */
    private static void showCity(AddressParam param, boolean showCity) {
        // Writes into the caller's own AddressParam, so the flag stays set on that object after
        // the call. A null param is skipped and reaches the navigator as null.
        if (param != null) {
            param.showSelectCity = showCity;
        }
    }

    @Override
    public void openAddressPage(Activity activity, AddressParam param, int requestCode, boolean showCity) throws AddressException {
        // The flag is written before the navigator reads param. The way-point page always opens
        // with clearTop true.
        showCity(param, showCity);
        navigator.openWayPoint(activity, param, requestCode, true);
    }

    @Override
    public void openAddressSelect(Activity activity, AddressParam param, int requestCode) throws AddressException {
        // Without a showCity argument, the param's existing showSelectCity value is left as it is.
        navigator.openCommonAddress(activity, param, requestCode);
    }

    @Override
    public void openAddressSelect(Fragment fragment, AddressParam param, int requestCode) throws AddressException {
        navigator.openCommonAddress(fragment, param, requestCode);
    }

    @Override
    public void openAddressSelect(Activity activity, AddressParam param, int requestCode, boolean showCity) throws AddressException {
        showCity(param, showCity);
        navigator.openCommonAddress(activity, param, requestCode);
    }

    @Override
    public void openAddressSelect(Fragment fragment, AddressParam param, int requestCode, boolean showCity) throws AddressException {
        showCity(param, showCity);
        navigator.openCommonAddress(fragment, param, requestCode);
    }

    @Override
    public void openAddressPage(Fragment fragment, AddressParam param, int requestCode, boolean showCity) throws AddressException {
        showCity(param, showCity);
        navigator.openWayPoint(fragment, param, requestCode, true);
    }

    @Override
    public void startCityForResult(Activity activity, CityParam cityParam, int requestCode) {
        // Uses the navigator's three-argument openCity. No city overload here passes a clearTop
        // value.
        navigator.openCity(activity, cityParam, requestCode);
    }

    @Override
    public void startCityForResult(Activity activity, CityParam cityParam, int requestCode, boolean showGAT) {
        // showGAT is not passed on, so the call matches the three-argument form.
        navigator.openCity(activity, cityParam, requestCode);
    }

    @Override
    public void startCityForResult(Fragment fragment, CityParam cityParam, int requestCode) {
        navigator.openCity(fragment, cityParam, requestCode);
    }

    @Override
    public void startCityForResult(Fragment fragment, CityParam cityParam, int requestCode, boolean showGAT) {
        navigator.openCity(fragment, cityParam, requestCode);
    }

    @Override
    public void launchCityPicker(Context context, int sourceType) {
        // Forwards to prefetchCities, passing sourceType as its id argument.
        navigator.prefetchCities(context, sourceType);
    }

    @Override
    public void queryCities(Context context, int sourceType, boolean isDomestic, boolean isHot, final int limit,
                            final ResultCallback<ArrayList<RpcCity>> callback) {
        // The arguments are remapped. sourceType fills both type and id, isHot becomes hotCity,
        // and isDomestic is inverted into showAll, so a domestic request passes showAll false.
        navigator.queryCities(context, sourceType, isHot, !isDomestic, sourceType, new AddressCallback<ArrayList<RpcCity>>() {
            @Override
            public void onSuccess(ArrayList<RpcCity> cities) {
                if (callback != null) {
                    // A positive limit smaller than the list size trims the result to a new list
                    // of the first limit items. For example, limit 10 on 34 cities returns 10. A
                    // limit of 0 or less, a null list, or a list of at most limit items is passed
                    // through unchanged.
                    callback.onSuccess(limit > 0 && cities != null && cities.size() > limit
                            ? new ArrayList<>(cities.subList(0, limit)) : cities);
                }
            }

            @Override
            public void onFailure(IOException e) {
                // A null callback makes both outcomes silent. Otherwise the same IOException is
                // passed on.
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    @Override
    public void queryCommonPois(Context context, AddressParam param, ResultCallback<ArrayList<RpcCommonPoi>> callback) throws AddressException {
        // reply turns a null callback into a null AddressCallback for the navigator.
        navigator.queryCommonAddresses(context, param, reply(callback));
    }

    @Override
    public void queryPoiCommon(Context context, AddressParam param, RpcPoi poi, ResultCallback<RpcCommon> callback) throws AddressException {
        navigator.queryPoiAddress(context, param, poi, reply(callback));
    }

    @Override
    public void queryCommonByName(Context context, AddressParam param, String name, ResultCallback<RpcCommon> callback) throws AddressException {
        navigator.queryAddress(context, param, name, reply(callback));
    }

    @Override
    public void selectAddress(Activity activity, AddressParam param, int requestCode) throws AddressException {
        // Unlike startAddressForResult, this passes clearTop false explicitly.
        navigator.openAddress(activity, param, requestCode, false);
    }

    private static <T> AddressCallback<T> reply(final ResultCallback<T> callback) {
        // Returns null instead of a wrapper when callback is null, so the navigator is handed a
        // null callback. Otherwise each outcome is relayed unchanged.
        return callback == null ? null : new AddressCallback<T>() {
            @Override
            public void onSuccess(T t) {
                callback.onSuccess(t);
            }

            @Override
            public void onFailure(IOException e) {
                callback.onFailure(e);
            }
        };
    }
}
