/*
 * Singleton that sends the capture pages' two lookups, the X1 rule check and VIN analysis, as JSON
 * POSTs to the host SafetyGod returns. Each public method fills a fresh parameter map and goes
 * through send, which builds the request and hands it to NetManager together with the caller's
 * callback.
 */
package com.didi.safety.god2020.net;

import com.didi.safety.god.api.SafetyGod;
import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.VinAnalizeResp2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.core.NetRequestType;

import java.util.HashMap;
import java.util.Map;

/** Requests of the capture pages to the safety server (the host the app gave SafetyGod.initialize). */
public final class RequestManager {
    static final String X1_RULE_CHECK = "/safety/god/x1RuleCheck";
    static final String VIN_ANALYZE = "/safety/god/vinAnalyze";

    private static final RequestManager INSTANCE = new RequestManager();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /** Checks whether the car (brand/series) may be bound. */
    public void checkX1Rule(String brandId, String seriesId,
                            ResponseCallback<SafetyResponse2<X1RuleCheckResp2>, X1RuleCheckResp2> callback) {
        // A new map per call, so requests share no state; null ids are put as they are.
        Map<String, Object> params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("seriesId", seriesId);
        send(X1_RULE_CHECK, params, callback);
    }

    /** Looks the car up by its VIN. */
    public void queryVin(String vin, ResponseCallback<SafetyResponse2<VinAnalizeResp2>, VinAnalizeResp2> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        send(VIN_ANALYZE, params, callback);
    }

    private void send(String path, Map<String, Object> params, ResponseCallback<?, ?> callback) {
        // The host is read from SafetyGod on every send, not cached here.
        NetRequest request = new NetRequest.Builder().url(SafetyGod.getHost()).path(path)
                .method(NetRequestType.POST_JSON).params(params).build();
        // The wildcard callback type lets both response types share this one path.
        NetManager.getInstance().execute(request, callback);
    }
}
