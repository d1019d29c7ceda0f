/*
 * Checks caller input, then passes home and company address reads, updates and deletes to a shared
 * HomeCompanyManager, logging each request. Instances come only from getInstance, a lazily built
 * singleton guarded by a lock. The constructor also stores the manager in a static field, so every
 * method depends on getInstance having run first. Each update and delete method returns false
 * before reaching the manager if the param is null, has no user info callback, or has an empty
 * user id. The single-address methods write addressType into the caller's param object, changing
 * it in place.
 */
package com.sdk.poibase.homecompany;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.PoiLogger;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public class HomeCompanyApiImpl implements HomeCompanyApi {
    private static final String TAG = "AddressApiImpl";

    private Context context;
    /**
     * Static, yet assigned by the private constructor, so it is set once, when getInstance first
     * builds the instance.
     */
    private static HomeCompanyManager manager;
    private static HomeCompanyApi instance;

    private HomeCompanyApiImpl(Context context) {
        // Keeps the application context rather than the one passed in, since the singleton
        // outlives any single screen.
        this.context = context.getApplicationContext();
        manager = HomeCompanyManager.getInstance(context);
    }

    public static HomeCompanyApi getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock stops two threads racing through the first
            // check from both constructing an instance.
            synchronized (HomeCompanyApiImpl.class) {
                if (instance == null) {
                    instance = new HomeCompanyApiImpl(context);
                }
            }
        }
        return instance;
    }

    @Override
    public AddressModel getHomeAndCompany(String userId) {
        if (context == null) {
            return new AddressModel();
        }
        // A null or empty user id yields an empty model (no home, no company, switch off) without
        // asking the manager.
        if (TextUtils.isEmpty(userId)) {
            return new AddressModel();
        }
        PoiLogger.log(TAG, "getHomeAndCompany userId: " + userId);
        return manager.getHomeAndCompany(userId);
    }

    @Override
    public boolean updateHome(PoiSelectParam inParam, RpcPoi home) {
        if (inParam == null || home == null
                || inParam.getUserInfoCallback == null
                || TextUtils.isEmpty(inParam.getUserInfoCallback.getUserId())) {
            return false;
        }
        PoiLogger.log(TAG, "AddressApiImpl updateHome param: " + inParam + " home: " + home);
        // Code 3 selects the home slot; deleteHome uses the same code.
        inParam.addressType = 3;
        return manager.updateAddress(inParam, home, null);
    }

    @Override
    public boolean updateCompany(PoiSelectParam inParam, RpcPoi company) {
        if (inParam == null || company == null
                || inParam.getUserInfoCallback == null
                || TextUtils.isEmpty(inParam.getUserInfoCallback.getUserId())) {
            return false;
        }
        PoiLogger.log(TAG, "AddressApiImpl updateCompany param: " + inParam + " company: " + company);
        // Code 4 selects the company slot, matching deleteCompany.
        inParam.addressType = 4;
        return manager.updateAddress(inParam, company, null);
    }

    @Override
    public boolean updateHomeAndCompany(PoiSelectParam inParam, RpcPoi home, RpcPoi company) {
        if (inParam == null || home == null || company == null
                || inParam.getUserInfoCallback == null
                || TextUtils.isEmpty(inParam.getUserInfoCallback.getUserId())) {
            return false;
        }
        PoiLogger.log(TAG, "AddressApiImpl updateHomeAndCompany param: "
                + inParam + " home: " + home + " company: " + company);
        // The four-argument overload sends both places in one call, so no addressType is set here.
        return manager.updateAddress(inParam, home, company, null);
    }

    @Override
    public boolean deleteHome(PoiSelectParam inParam) {
        if (inParam == null
                || inParam.getUserInfoCallback == null
                || TextUtils.isEmpty(inParam.getUserInfoCallback.getUserId())) {
            return false;
        }
        PoiLogger.log(TAG, "AddressApiImpl deleteHome param: " + inParam);
        inParam.addressType = 3;
        return manager.deleteAddress(inParam, null);
    }

    @Override
    public boolean deleteCompany(PoiSelectParam inParam) {
        if (inParam == null
                || inParam.getUserInfoCallback == null
                || TextUtils.isEmpty(inParam.getUserInfoCallback.getUserId())) {
            return false;
        }
        PoiLogger.log(TAG, "AddressApiImpl deleteCompany param: " + inParam);
        inParam.addressType = 4;
        return manager.deleteAddress(inParam, null);
    }

    @Override
    public boolean deleteHomeAndCompany(PoiSelectParam inParam) {
        if (inParam == null
                || inParam.getUserInfoCallback == null
                || TextUtils.isEmpty(inParam.getUserInfoCallback.getUserId())) {
            return false;
        }
        PoiLogger.log(TAG, "AddressApiImpl deleteHomeAndCompany param: " + inParam);
        // Updating both addresses with null clears home and company together
        return manager.updateAddress(inParam, null, null, null);
    }

    @Override
    public void batchUpdateHcInfoSync(PoiSelectParam inParam, boolean switchOn, HomeCompanyListener listener) {
        PoiLogger.log(TAG, "AddressApiImpl batchUpdateHcInfoSync param: " + inParam + " switchOn: " + switchOn);
        // Unlike the other methods, nothing is checked here; inParam and listener go to the
        // manager unchanged, and the outcome arrives only through the listener.
        manager.batchUpdate(inParam, switchOn, listener);
    }
}
