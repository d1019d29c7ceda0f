/*
 * Converts dp to pixels for the given context through AddressUtil.
 */
package com.sdk.address.util;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return AddressUtil.dpToPx(context, dp);
    }
}
