/*
 * Supplies a common request parameter map built from a Context, plus a token string.
 */
package com.kf.universal.base.params.api;

import android.content.Context;

import java.util.HashMap;

public interface CommonParamProvider {

    HashMap<String, Object> getCommonParams(Context context);

    String getToken(Context context);
}
