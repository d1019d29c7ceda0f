package com.sdk.address;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.util.SystemUtil;
import com.sdk.address.address.DidiAddressTheme;

/**
 * Factory for Address module.
 */
public class AddressApiFactory {

    /**
     * Only receivers registered through LocalBroadcastManager for exactly this action string
     * receive this. Receivers registered on a Context with registerReceiver do not.
     */
    public static void logout(Context context) {
        Intent i = new Intent("sdk_address_logout_broadcast_action");
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

    /**
     * Get Address SDK entry with default UI style.
     *
     * @param context Must be the context of the top running activity.
     * @return AddressApi instance.
     * @throws RuntimeException if given context is null.
     */
    public static AddressApi create(Context context) {
        // The check runs before initSdk, so SystemUtil is never initialised with a null context.
        if (null == context) {
            throw new RuntimeException("context is null");
        }

        // Each create call initialises SystemUtil again. Nothing caches a first initialisation.
        initSdk(context);

        return new AddressApiImpl();
    }

    /**
     * Get Address SDK entry with the given UI style.
     *
     * @param context        Must be the context of the top running activity.
     * @param DidiAddressRes UI config parameter.
     * @return AddressApi instance.
     * @throws RuntimeException if given context is null.
     */
    public static AddressApi create(Context context, DidiAddressTheme DidiAddressRes) {
        if (null == context) {
            throw new RuntimeException("context is null");
        }

        initSdk(context);

        return new AddressApiImpl(DidiAddressRes);
    }

    /**
     * Get Address SDK entry with default UI style, as {@link #create(Context)}.
     */
    public static AddressApi getAddressApi(Context context) {
        // Only delegates, so it carries the same null check and initialisation as create(Context).
        return create(context);
    }

    private static void initSdk(Context context) {
        SystemUtil.init(context);
    }

    /**
     * Throws even if the constructor is reached through reflection, so no instance of this class
     * can exist.
     */
    private AddressApiFactory() {
        throw new RuntimeException(getClass().getSimpleName() + " should not be instantiated");
    }
}
