/*
 * Launches the address, common-address, city and way-point screens for a result from either an
 * Activity or an attached Fragment, and runs address and city lookups through requester objects.
 * Each launch builds an Intent that carries the parameter object under a fixed extra key. It
 * optionally adds CLEAR_TOP with SINGLE_TOP, then starts the screen for a result and applies an
 * enter animation. The shorter overloads default clearTop to true. City data is kept in local
 * storage: queryCities falls back to the stored copy when the server returns no groups, and
 * prefetchCities fills an empty store in the background through the shared executor and the
 * cachedCities field.
 */
package com.sdk.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.sdk.address.address.AddressException;
import com.sdk.address.address.DidiAddressTheme;
import com.sdk.address.address.request.AddressRequester;
import com.sdk.address.address.view.AddressActivity;
import com.sdk.address.address.view.CommonAddressActivity;
import com.sdk.address.city.CityParam;
import com.sdk.address.city.request.CityRequester;
import com.sdk.address.city.view.CityActivity;
import com.sdk.address.fastframe.EmptyUtils;
import com.sdk.address.util.AddressUtils;
import com.sdk.address.waypoint.view.WayPointActivity;
import com.sdk.poibase.AddressCallback;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiLogger;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCities;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public class AddressNavigator implements AddressLauncher {
    /**
     * Request codes offered to callers; the open methods themselves forward whatever requestCode
     * they receive to startActivityForResult, so results come back tagged with that value.
     */
    public static final int REQUEST_CODE_ADDRESS = 11180;
    public static final int REQUEST_CODE_CITY = 11135;
    public static final int REQUEST_CODE_COMMON_ADDRESS = 11140;
    public static final int REQUEST_CODE_SUG = 1112;
    public static final int REQUEST_CODE_WAY_POINT = 11190;
    public static final String POI_CONFIRM_QUERY_ADDRESS = "poi_confirm_query_address";
    public static final String POI_CONFIRM_MAP_SELECT_ADDRESS = "poi_confirm_map_select_address";
    /**
     * Extra key under which some launches also store the request code, so the opened screen can
     * read it from its Intent; the Fragment suggestion launch and both way-point launches set it.
     */
    public static final String POI_CONFIRM_TO_SUG_REQUEST_CODE_EXTRA = "poi_confirm_to_sug_request_code_extra";

    /**
     * Optional theme passed to the address and city screens as the extraTheme extra; when it is
     * null the extra is left out entirely.
     */
    private DidiAddressTheme theme = null;
    /**
     * Hand-off slot between the prefetch network callback and the saveCities task: it is set on a
     * successful fetch, then written to storage and reset to null by that task.
     */
    public RpcCities cachedCities;
    /**
     * Runs both the background city lookup and the later save in loadCities; it is public, so
     * callers can replace the default AsyncTask pool.
     */
    public Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;


    /**
     * Package-private, so instances come only from code in this package; theme may be null.
     */
    AddressNavigator(DidiAddressTheme theme) {
        this.theme = theme;
    }

    AddressNavigator() {
        this(null);
    }

    /**
     * Launches with clearTop set to true.
     */
    @Override
    public void openAddress(Activity from, AddressParam param, int requestCode) throws AddressException {
        openAddress(from, param, requestCode, true);
    }

    @Override
    public void openAddress(Activity from, AddressParam param, int requestCode,
                            boolean clearTop) throws AddressException {
        // A null caller is ignored silently rather than raising AddressException, so nothing opens
        // and no result will arrive.
        if (from == null) {
            return;
        }
        startAddressActivity(from, param, requestCode, clearTop);
    }


    private void startAddressActivity(Activity from, AddressParam param,
                                      int requestCode, boolean clearTop) throws AddressException {
        // Validation runs before the Intent is built, so a rejected param throws AddressException
        // and no screen is started.
        AddressUtils.checkParam(param);
        Intent intent = new Intent(from, AddressActivity.class);
        intent.putExtra("ExtraAddressParam", param);
        if (this.theme != null) {
            intent.putExtra("extraTheme", this.theme);
        }
        // With CLEAR_TOP plus SINGLE_TOP, an AddressActivity already in the task is reused: the
        // screens above it are finished and it receives the new Intent instead of a second copy
        // being created.
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // overridePendingTransition must follow the start call directly to take effect; the new
        // screen slides in from the bottom and the caller gets no exit animation (0).
        from.startActivityForResult(intent, requestCode);
        from.overridePendingTransition(R.anim.poi_one_address_bottom_in, 0);
    }

    @Override
    public void openAddress(Fragment from, AddressParam param, int requestCode) throws AddressException {
        openAddress(from, param, requestCode, true);
    }

    @Override
    public void openAddress(Fragment from, AddressParam param, int requestCode,
                            boolean clearTop) throws AddressException {
        // The isAdded check guards the later getActivity calls, because a detached fragment has no
        // host activity to build the Intent or run the animation.
        if (from == null || !from.isAdded()) {
            return;
        }
        startAddressActivity(from, param, requestCode, clearTop);
    }


    private void startAddressActivity(Fragment from, AddressParam param,
                                      int requestCode, boolean clearTop) throws AddressException {
        AddressUtils.checkParam(param);
        Intent intent = new Intent(from.getActivity(), AddressActivity.class);
        intent.putExtra("ExtraAddressParam", param);
        if (this.theme != null) {
            intent.putExtra("extraTheme", this.theme);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // Starting through the fragment routes the result to the fragment's onActivityResult
        // rather than only to the host activity.
        from.startActivityForResult(intent, requestCode);
        from.getActivity().overridePendingTransition(R.anim.poi_one_address_bottom_in, 0);
    }


    @Override
    public void openAddressForSug(Activity from, AddressParam param, int requestCode, RpcRecSug param2) throws AddressException {
        openAddressForSug(from, param, requestCode, true, param2);
    }

    @Override
    public void openAddressForSug(Activity from, AddressParam param, int requestCode,
                                  boolean clearTop, RpcRecSug param2) throws AddressException {
        if (from == null) {
            return;
        }
        startAddressActivityForSug(from, param, requestCode, clearTop, param2);
    }


    private void startAddressActivityForSug(Activity from, AddressParam param,
                                            int requestCode, boolean clearTop, RpcRecSug param2) throws AddressException {
        AddressUtils.checkParam(param);
        Intent intent = new Intent(from, AddressActivity.class);
        intent.putExtra("ExtraAddressParam", param);
        if (this.theme != null) {
            intent.putExtra("extraTheme", this.theme);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // The recommendation data param2 travels under rec_sug_result alongside the address param.
        intent.putExtra("rec_sug_result", param2);

        from.startActivityForResult(intent, requestCode);
        from.overridePendingTransition(R.anim.poi_one_address_bottom_in, 0);
    }

    @Override
    public void openAddressForSug(Fragment from, AddressParam param, int requestCode, RpcRecSug param2) throws AddressException {
        openAddressForSug(from, param, requestCode, true, param2);
    }

    @Override
    public void openAddressForSug(Fragment from, AddressParam param, int requestCode,
                                  boolean clearTop, RpcRecSug param2) throws AddressException {
        if (from == null || !from.isAdded()) {
            return;
        }
        startAddressActivityForSug(from, param, requestCode, clearTop, param2);
    }


    private void startAddressActivityForSug(Fragment from, AddressParam param,
                                            int requestCode, boolean clearTop, RpcRecSug param2) throws AddressException {
        AddressUtils.checkParam(param);
        Intent intent = new Intent(from.getActivity(), AddressActivity.class);
        intent.putExtra("ExtraAddressParam", param);
        if (this.theme != null) {
            intent.putExtra("extraTheme", this.theme);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // The request code is also copied into the Intent so the opened screen can see which code
        // it was started with.
        intent.putExtra(POI_CONFIRM_TO_SUG_REQUEST_CODE_EXTRA, requestCode);
        intent.putExtra("rec_sug_result", param2);

        from.startActivityForResult(intent, requestCode);
        from.getActivity().overridePendingTransition(R.anim.poi_one_address_bottom_in, 0);
    }


    @Override
    public void openCommonAddress(Activity from, AddressParam param, int requestCode) throws AddressException {
        openCommonAddress(from, param, requestCode, true);
    }

    @Override
    public void openCommonAddress(Activity from, AddressParam param, int requestCode,
                                  boolean clearTop) throws AddressException {
        // Unlike openAddress, a null param returns silently here instead of reaching validation.
        if (from == null || param == null) {
            return;
        }
        // Validated with checkCommonParam, which may throw AddressException before anything
        // starts.
        AddressUtils.checkCommonParam(param);
        Intent intent = new Intent(from, CommonAddressActivity.class);
        intent.putExtra("ExtraAddressParam", param);
        if (this.theme != null) {
            intent.putExtra("extraTheme", this.theme);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        from.startActivityForResult(intent, requestCode);
        // Common-address screens slide in from the right, unlike the bottom entry used by the
        // other launches.
        from.overridePendingTransition(R.anim.poi_one_address_right_in, 0);
    }

    @Override
    public void openCommonAddress(Fragment from, AddressParam param, int requestCode) throws AddressException {
        openCommonAddress(from, param, requestCode, true);
    }

    @Override
    public void openCommonAddress(Fragment from, AddressParam param,
                                  int requestCode, boolean clearTop) throws AddressException {
        // Logs both early-return conditions before the guard, so a skipped launch still leaves a
        // trace under the map-address tag.
        PoiLogger.log("map-address", "is setCommonAddress ==" + (from == null || !from.isAdded()) +
                "param == null" + (param == null));
        if (from == null || !from.isAdded() || param == null) {
            return;
        }
        AddressUtils.checkParam(param);
        Intent intent = new Intent(from.getActivity(), CommonAddressActivity.class);
        intent.putExtra("ExtraAddressParam", param);
        if (this.theme != null) {
            intent.putExtra("extraTheme", this.theme);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        from.startActivityForResult(intent, requestCode);
        from.getActivity().overridePendingTransition(R.anim.poi_one_address_right_in, 0);
    }

    @Override
    public void openCity(Activity from, CityParam param, int requestCode) {
        openCity(from, param, requestCode, true);
    }

    @Override
    public void openCity(Activity from, CityParam param, int requestCode, boolean clearTop) {
        if (from == null) {
            return;
        }
        // The request code is written into the caller's CityParam before it is packed, so the city
        // screen receives it inside ExtraCityParam, and the caller's object keeps the new value
        // afterwards.
        param.requestCode = requestCode;
        from.startActivityForResult(createCityIntent(from, param, clearTop), requestCode);
        from.overridePendingTransition(R.anim.poi_one_address_bottom_in, 0);
    }

    @Override
    public void openCity(Fragment from, CityParam param, int requestCode) {
        openCity(from, param, requestCode, true);
    }

    /**
     * Shared Intent builder for both openCity overloads; the Fragment overload supplies its host
     * activity as the context.
     */
    private Intent createCityIntent(Activity from, CityParam param, boolean clearTop) {
        Intent intent = new Intent(from, CityActivity.class);
        intent.putExtra("ExtraCityParam", param);

        if (this.theme != null) {
            intent.putExtra("extraTheme", this.theme);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }

    @Override
    public void openCity(Fragment from, CityParam param, int requestCode, boolean clearTop) {
        if (from == null || !from.isAdded()) {
            return;
        }
        param.requestCode = requestCode;
        from.startActivityForResult(createCityIntent(from.getActivity(), param, clearTop), requestCode);
        from.getActivity().overridePendingTransition(R.anim.poi_one_address_bottom_in, 0);
    }

    @Override
    public void openAddressLegacy(Activity from, AddressParam param, int requestCode, boolean clearTop, String type) {
    }

    @Override
    public void openAddressLegacy(Fragment from, AddressParam param, int requestCode, boolean clearTop, String type) {
    }

    @Override
    public void queryCommonAddresses(Context context, AddressParam param,
                                     final AddressCallback<ArrayList<RpcCommonPoi>> callback) throws AddressException {
        // A missing context raises NullPointerException here, while the launch methods return
        // silently on a null caller.
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        AddressUtils.checkCommonAddressesParam(param);
        // A new requester is created for each call and configured by param.isGlobalRequest.
        AddressRequester requester = new AddressRequester(context, param.isGlobalRequest);
        requester.queryCommonAddresses(param, new AddressCallback<RpcCommon>() {

            // Unwraps the RpcCommon reply to its commonAddresses list; a null reply is passed on
            // as null, and a null callback simply drops the result.
            @Override
            public void onSuccess(RpcCommon response) {
                if (response == null) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(response.commonAddresses);
                    }
                }
            }

            // Transport errors are handed to the caller unchanged.
            @Override
            public void onFailure(IOException exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        });
    }

    @Override
    public void queryPoiAddress(Context context, AddressParam param, RpcPoi poi,
                                AddressCallback<RpcCommon> callback) throws AddressException {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        // checkPoiParam runs first, so invalid input throws before any request is made; the
        // caller's callback goes straight to the requester.
        AddressUtils.checkPoiParam(param, poi);
        AddressRequester requester = new AddressRequester(context, param.isGlobalRequest);
        requester.queryPoiAddress(param, poi, callback);
    }

    @Override
    public void queryAddress(Context context, AddressParam param, String query,
                             AddressCallback<RpcCommon> callback) throws AddressException {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        // Same pattern as queryPoiAddress: validate param together with the query text, then
        // delegate with the caller's callback unchanged.
        AddressUtils.checkQueryParam(param, query);
        AddressRequester requester = new AddressRequester(context, param.isGlobalRequest);
        requester.queryAddress(param, query, callback);
    }

    @Override
    public void queryCities(final Context context, final int type,
                            final boolean hotCity, final boolean showAll, int id,
                            final AddressCallback<ArrayList<RpcCity>> callback) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        final CityRequester requester = new CityRequester(context);
        // The stored copy serves two roles: its version goes with the fetch (0 when nothing is
        // stored), and it is the fallback answer. For example, with a stored list of version 7 and
        // a reply without groups, the caller gets the stored list converted by toCityList.
        RpcCities localCities = requester.getLocalCities();
        new CityRequester(context).fetchCities(
                localCities == null ? 0 : localCities.version, id,
                new AddressCallback<RpcCities>() {

                    // A reply with groups wins: it is converted with the same type, hotCity and
                    // showAll filters and delivered first, then saved as the new local copy, so
                    // the caller receives it before the save runs.
                    @Override
                    public void onSuccess(RpcCities cities) {
                        // No usable server result: answer from the locally stored cities
                        if (cities == null || EmptyUtils.isEmpty(cities.groups)) {
                            if (callback != null) {
                                callback.onSuccess(localCities == null ? null
                                        : localCities.toCityList(context, type, hotCity, showAll));
                            }
                            return;
                        }

                        if (callback != null) {
                            callback.onSuccess(cities.toCityList(context, type, hotCity, showAll));
                        }
                        requester.saveCities(cities);
                    }

                    // Failures are passed on without falling back to the stored cities.
                    @Override
                    public void onFailure(IOException exception) {
                        if (callback != null) {
                            callback.onFailure(exception);
                        }
                    }
                });
    }

    @Override
    public void openWayPoint(Activity from, AddressParam param, int requestCode,
                             boolean clearTop) throws AddressException {
        // Carries the address param plus the request code for the way-point screen, which slides
        // in from the bottom.
        Intent intent = new Intent(from, WayPointActivity.class);
        intent.putExtra("ExtraAddressParam", param);

        intent.putExtra(POI_CONFIRM_TO_SUG_REQUEST_CODE_EXTRA, requestCode);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        from.startActivityForResult(intent, requestCode);
        from.overridePendingTransition(R.anim.poi_one_address_bottom_in, 0);

    }

    @Override
    public void openWayPoint(Fragment from, AddressParam param, int requestCode,
                             boolean clearTop) throws AddressException {
        if (from == null || !from.isAdded()) {
            return;
        }

        Intent intent = new Intent(from.getActivity(), WayPointActivity.class);
        intent.putExtra("ExtraAddressParam", param);
        intent.putExtra(POI_CONFIRM_TO_SUG_REQUEST_CODE_EXTRA, requestCode);

        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        from.startActivityForResult(intent, requestCode);
        from.getActivity().overridePendingTransition(R.anim.poi_one_address_bottom_in, 0);

    }

    /**
     * Returns at once while loadCities works on the executor; nothing is reported back to the
     * caller.
     */
    @Override
    public void prefetchCities(Context context, int id) {
        loadCities(context, id);

    }

    private void loadCities(final Context context, final int id) {
        // A null context is ignored here, unlike queryCities, which throws.
        if (context == null) {
            return;
        }
        final CityRequester requester = new CityRequester(context);
        // Built once per load and run on the executor after a successful fetch; it reads the
        // shared cachedCities field, then clears it so the reference is not kept after saving.
        final Runnable saveCities = new Runnable() {
            @Override
            public void run() {
                requester.saveCities(cachedCities);
                cachedCities = null;
            }
        };
        // The local lookup and the fetch both start on the executor, which keeps storage access
        // off the caller's thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {

                // Only fetch when nothing is stored locally yet
                RpcCities localCities = requester.getLocalCities();
                if (localCities != null) {
                    return;
                }
                requester.fetchCities(localCities == null ? 0 : localCities.version, id,
                        new AddressCallback<RpcCities>() {

                            @Override
                            public void onSuccess( RpcCities cities) {
                                // Replies without groups are dropped, which leaves storage empty
                                // until a later fetch.
                                if (cities == null || EmptyUtils.isEmpty(cities.groups)) {
                                    return;
                                }
                                // The field is set before the save task is queued, so the task
                                // finds this reply when it runs.
                                cachedCities = cities;
                                executor.execute(saveCities);
                            }

                            // Prefetch errors are ignored; the store stays empty, and queryCities
                            // still fetches from the server on its own.
                            @Override
                            public void onFailure( IOException exception) {
                            }

                        });
            }
        });
    }

}
