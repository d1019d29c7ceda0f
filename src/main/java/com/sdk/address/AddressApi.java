package com.sdk.address;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sdk.address.address.AddressException;
import com.sdk.address.city.CityParam;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

/**
 * Address SDK public interface definition.
 */
public interface AddressApi {

    /**
     * -1 means "no value". AddressSessionStore uses it as its unset session id, so a real session
     * id must never be -1 or it cannot be told apart from "no session".
     */
    int INVALID_VALUE = -1;
    /**
     * Same -1 sentinel as INVALID_VALUE, kept as a separate constant for action ids.
     */
    int INVALID_ACTION_ID = -1;

    /**
     * Open Address search-and-select page.
     *
     * @param activity    Caller activity.
     * @param param       Address parameter. See {@link AddressParam}
     * @param requestCode Request code for {@link Activity#onActivityResult(int, int, Intent)}.
     */
    void startAddressForResult(Activity activity, AddressParam param, int requestCode) throws AddressException;

    /**
     * Same as the three-argument form, with an extra RpcRecSug argument passed by the caller.
     */
    void startAddressForResult(Activity activity, AddressParam param, int requestCode, RpcRecSug rpcRecSug) throws AddressException;

    /**
     * updateLocation is a caller flag. The overloads below combine it with an RpcRecSug or an
     * addId.
     */
    void startAddressForResult(Activity activity, AddressParam param, int requestCode, boolean updateLocation) throws AddressException;

    void startAddressForResult(Activity activity, AddressParam param, int requestCode, boolean updateLocation, RpcRecSug rpcRecSug) throws AddressException;

    /**
     * Unlike the other Activity overloads, this one declares no AddressException, so callers do
     * not have to catch it.
     */
    void startAddressForResult(Activity activity, AddressParam param, int requestCode, boolean updateLocation, String addId);

    /**
     * Fragment counterparts of the Activity overloads above, with the same argument order and
     * declared exceptions.
     */
    void startAddressForResult(Fragment fragment, AddressParam param, int requestCode) throws AddressException;

    void startAddressForResult(Fragment fragment, AddressParam param, int requestCode, RpcRecSug rpcRecSug) throws AddressException;

    void startAddressForResult(Fragment fragment, AddressParam param, int requestCode, boolean updateLocation) throws AddressException;

    void startAddressForResult(Fragment fragment, AddressParam param, int requestCode, boolean updateLocation, RpcRecSug rpcRecSug) throws AddressException;

    /**
     * Like its Activity twin, this addId variant declares no AddressException.
     */
    void startAddressForResult(Fragment fragment, AddressParam param, int requestCode, boolean updateLocation, String addId);

    /**
     * openAddressPage and openAddressSelect both come in Activity and Fragment forms. Only the
     * showCity forms let the caller pass that flag.
     */
    void openAddressPage(Activity activity, AddressParam param, int requestCode, boolean showCity) throws AddressException;

    void openAddressSelect(Activity activity, AddressParam param, int requestCode) throws AddressException;

    void openAddressSelect(Fragment fragment, AddressParam param, int requestCode) throws AddressException;

    void openAddressSelect(Activity activity, AddressParam param, int requestCode, boolean showCity) throws AddressException;

    void openAddressSelect(Fragment fragment, AddressParam param, int requestCode, boolean showCity) throws AddressException;

    void openAddressPage(Fragment fragment, AddressParam param, int requestCode, boolean showCity) throws AddressException;

    /**
     * Open city select page.
     *
     * @param activity    Caller activity.
     * @param cityParam   City parameter. See {@link CityParam}
     * @param requestCode Request code for {@link Activity#onActivityResult(int, int, Intent)}.
     */
    void startCityForResult(Activity activity, CityParam cityParam, int requestCode);

    /**
     * Adds the showGAT flag to the three-argument form. None of the startCityForResult methods
     * declares AddressException.
     */
    void startCityForResult(Activity activity, CityParam cityParam, int requestCode, boolean showGAT);

    void startCityForResult(Fragment fragment, CityParam cityParam, int requestCode);

    void startCityForResult(Fragment fragment, CityParam cityParam, int requestCode, boolean showGAT);

    /**
     * Launch city picker.
     *
     * @param context    caller context.
     * @param sourceType source type.
     */
    void launchCityPicker(Context context, int sourceType);

    /**
     * Get all cities or hot cities.
     *
     * @param context    Caller context.
     * @param sourceType Source type.
     * @param isDomestic True: only return domestic cities.
     * @param isHot      True: only return hot cities.
     * @param limit      The limitation number of the return cities.
     * @param callback   Callback with the given list of cities.
     */
    void queryCities(Context context, int sourceType, boolean isDomestic, boolean isHot, int limit,
                     ResultCallback<ArrayList<RpcCity>> callback);

    /**
     * Query common addresses.
     *
     * @param context  Caller context.
     * @param param    Address parameters.
     * @param callback Callback with the given list of common addresses.
     */
    void queryCommonPois(Context context, AddressParam param, ResultCallback<ArrayList<RpcCommonPoi>> callback) throws AddressException;

    /**
     * Query one concrete common address by POI.
     *
     * @param context  Caller context.
     * @param param    Address parameters.
     * @param poi      POI of the target address.
     * @param callback Callback with the given common address.
     */
    void queryPoiCommon(Context context, AddressParam param, RpcPoi poi, ResultCallback<RpcCommon> callback) throws AddressException;

    /**
     * Query one concrete common address by name.
     *
     * @param context  Caller context.
     * @param param    Address parameters.
     * @param name     Name of the target address.
     * @param callback Callback with the given common address.
     */
    void queryCommonByName(Context context, AddressParam param, String name, ResultCallback<RpcCommon> callback) throws AddressException;

    /**
     * Open Address search-and-select page to pick a home or company address.
     *
     * @param activity    Caller activity.
     * @param param       Address parameter, addressType 3 (home) or 4 (company).
     * @param requestCode Request code for {@link Activity#onActivityResult(int, int, Intent)}.
     */
    void selectAddress(Activity activity, AddressParam param, int requestCode) throws AddressException;

}
