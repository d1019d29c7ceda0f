/*
 * Requests an RpcRecSug for a key, returning it through a Callback.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.Callback;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface RecSugRequester {

    void request(String key, Callback<RpcRecSug> callback);

}
