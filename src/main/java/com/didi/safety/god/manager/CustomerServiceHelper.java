/*
 * Opens the server's help page for an order through UrlLauncher, building the url from the safety
 * base url.
 */
package com.didi.safety.god.manager;

import android.net.Uri;

import com.didi.safety.god.http.SafetyHttp;
import com.didi.safety.god.support.UrlLauncher;

/** Opens the customer-service page for the order through the app. */
public final class CustomerServiceHelper {
    static final String HELP = "/safety/god/help";

    private CustomerServiceHelper() {
    }

    public static void contact(String orderId) {
        // A null order id is sent as an empty orderId parameter, and appendQueryParameter encodes
        // the value.
        UrlLauncher.open(Uri.parse(SafetyHttp.getBaseUrl() + HELP).buildUpon()
                .appendQueryParameter("orderId", orderId == null ? "" : orderId).build().toString());
    }
}
