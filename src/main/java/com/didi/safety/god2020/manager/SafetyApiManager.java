/*
 * Singleton over the 2020 capture page's server calls. Uploads go through ShannonUploader to the
 * old or new door-god path. The OCR fetch builds an RpcRequest against SafetyHttp's base URL, and
 * the X1 rule check is handed to RequestManager. forward adapts each RPC callback by passing
 * success and failure straight through. Data given to injectData is stored and merged into the OCR
 * request parameters.
 */
package com.didi.safety.god2020.manager;

import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyHttp;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god2020.net.RequestManager;
import com.didi.safety.shannon.upload.ShannonUploader;
import com.didichuxing.dfbasesdk.AppContextHolder;
import com.didichuxing.foundation.rpc.RpcCallback;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** The 2020 capture page's server calls: card upload (old and new door god), OCR fetch and the X1 rule check. */
public final class SafetyApiManager {
    static final String UPLOAD = "/safety/god/collect/upload";
    static final String UPLOAD_NEW = "/safety/god/collect/uploadNew";

    private static final SafetyApiManager INSTANCE = new SafetyApiManager();

    /**
     * Only injectData writes this map and requestOcrInfo only reads it; nothing here clears it, so
     * injected keys are sent with every later OCR request.
     */
    private final Map<String, Object> injected = new HashMap<>();

    private SafetyApiManager() {
    }

    public static SafetyApiManager getInstance() {
        return INSTANCE;
    }

    public void checkX1Rule(String brandId, String seriesId,
                            ResponseCallback<SafetyResponse2<X1RuleCheckResp2>, X1RuleCheckResp2> callback) {
        RequestManager.getInstance().checkX1Rule(brandId, seriesId, callback);
    }

    /** Extra data sent with the next OCR request. */
    public void injectData(Map<String, Object> data) {
        // A key already present is overwritten by the newer value.
        injected.putAll(data);
    }

    public void requestOcrInfo(RpcService.Callback callback) {
        // Common params are copied first, so injected values win on a key clash. Example: common
        // "token"=a and injected "token"=b sends b. Copying also leaves the map returned by
        // getCommonParams unchanged.
        Map<String, Object> params = new HashMap<>(SafetyHttp.getCommonParams());
        params.putAll(injected);
        new RpcRequest(AppContextHolder.getAppContext()).service(SafetyHttp.HttpApi.class, SafetyHttp.getBaseUrl())
                .execute(params, SafetyHttp.getOcrUrl(), forward(callback));
    }

    public void upload(Map<String, Object> dataSource, RpcService.Callback callback) {
        // dataSource is passed on unchanged; only the path differs from uploadForNewDoorGod.
        ShannonUploader.getInstance().upload(UPLOAD, dataSource, forward(callback));
    }

    public void uploadForNewDoorGod(Map<String, Object> dataSource, RpcService.Callback callback) {
        ShannonUploader.getInstance().upload(UPLOAD_NEW, dataSource, forward(callback));
    }

    @SuppressWarnings("unchecked")
    private static RpcCallback.Callback forward(RpcService.Callback callback) {
        return new RpcCallback.Callback() {
            @Override
            public void onSuccess(Object value) {
                callback.onSuccess(value);
            }

            @Override
            public void onFailure(IOException e) {
                callback.onFailure(e);
            }
        };
    }
}
