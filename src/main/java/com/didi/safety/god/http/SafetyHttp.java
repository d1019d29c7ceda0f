package com.didi.safety.god.http;

import android.content.Context;

import com.didi.safety.god.api.SafetyGod;
import com.didichuxing.foundation.rpc.RpcCallback;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;

import java.util.HashMap;
import java.util.Map;

/**
 * The capture flow's http side: the common params every request carries (keeperId, bizCode, cardArray, token),
 * the safety server (the host the app gave SafetyGod.initialize) and its apis.
 */
public final class SafetyHttp {
    static final String DEFAULT_HOST = "https://security.example";

    private static final Map<String, Object> PARAMS = new HashMap<>();
    private static final Map<String, Object> EXTRA_PARAMS = new HashMap<>();
    private static Context context;

    private SafetyHttp() {
    }

    public static void init(Context context) {
        SafetyHttp.context = context == null ? null : context.getApplicationContext();
    }

    public static Map<String, Object> getParams() {
        return PARAMS;
    }

    public static Map<String, Object> getCommonParams() {
        return PARAMS;
    }

    public static Map<String, Object> getExtraParams() {
        return EXTRA_PARAMS;
    }

    public static String getBaseUrl() {
        String host = SafetyGod.getHost();
        return host == null || host.isEmpty() ? DEFAULT_HOST : host;
    }

    /** Where the recognized fields (OCR) of the uploaded cards are fetched. */
    public static String getOcrUrl() {
        return "/safety/god/getOcr";
    }

    /** What an upload answer's code means for the flow: 100000 success, 100001 (init failed) ends it, else retry. */
    public static HttpAction getAction(int code) {
        if (code == 100000) {
            return HttpAction.SUCCESS;
        }
        return code == 100001 ? HttpAction.QUIT : HttpAction.RETRY;
    }

    public static HttpAction toAction(int code) {
        return getAction(code);
    }

    public static HttpAction toQuitAction(int code) {
        return getAction(code);
    }

    public enum HttpAction {
        SUCCESS,
        QUIT,
        RETRY
    }

    /** Posts params (a form) to the base url + the given url; answers the server's JSON text. */
    public interface HttpApi extends RpcService {
        void execute(Map<String, Object> params, String url, RpcCallback.Callback callback);
    }

    /** Uploads the collected data (params and extra params in one form body); answers the server's JSON text. */
    public interface UploadService extends RpcService {
        @Path("/safety/god/upload")
        void upload(@BodyParameter("") Map<String, Object> params, @BodyParameter("") Map<String, Object> extra,
                    RpcService.Callback<String> callback);
    }
}
