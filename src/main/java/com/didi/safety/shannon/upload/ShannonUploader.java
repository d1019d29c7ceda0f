/*
 * Builds one multipart form per call. The common params from SafetyHttp go first, then the
 * caller's params: BytePart values and byte arrays become octet-stream file parts, and other
 * non-null values become text fields. The request is posted to the base URL plus the path through
 * the shared client and runs asynchronously. Each outcome is posted to the main looper, so
 * callbacks run on the UI thread. An HTTP error status still reaches onSuccess, so the caller must
 * check apiCode itself.
 */
package com.didi.safety.shannon.upload;

import android.os.Handler;
import android.os.Looper;

import com.didi.safety.god.http.SafetyHttp;
import com.didi.sdk.foundation.net.NetManager;
import com.didichuxing.dfbasesdk.http.multipart.BytePart;
import com.didichuxing.foundation.rpc.RpcCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads a Shannon capture (the flow's common params, the encrypted image/mark parts, the encrypted video and the
 * data json) as one multipart form; answers {"apiCode": http status, "data": the server's json} on the main thread.
 */
public final class ShannonUploader {
    static final String UPLOAD = "/safety/shannon/upload";
    private static final ShannonUploader INSTANCE = new ShannonUploader();
    private static final MediaType OCTET = MediaType.get("application/octet-stream");

    /**
     * Every callback, success or failure, is posted through this main-looper handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private ShannonUploader() {
    }

    public static ShannonUploader getInstance() {
        return INSTANCE;
    }

    public void upload(Map<String, Object> params, RpcCallback.Callback callback) {
        upload(UPLOAD, params, callback);
    }

    /** The same multipart upload to another path of the safety server. */
    public void upload(String path, Map<String, Object> params, RpcCallback.Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : SafetyHttp.getCommonParams().entrySet()) {
            // Null common values are skipped rather than sent as the text "null".
            if (e.getValue() != null) {
                body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object value = e.getValue();
            if (value instanceof BytePart) {
                BytePart part = (BytePart) value;
                body.addFormDataPart(e.getKey(), part.fileName, RequestBody.create(part.data, OCTET));
            } else if (value instanceof byte[]) {
                // A bare byte array carries no file name, so its key serves as both the field name
                // and the file name.
                body.addFormDataPart(e.getKey(), e.getKey(), RequestBody.create((byte[]) value, OCTET));
            } else if (value != null) {
                body.addFormDataPart(e.getKey(), String.valueOf(value));
            }
        }
        Request request = new Request.Builder().url(NetManager.resolveUrl(SafetyHttp.getBaseUrl() + path))
                .post(body.build()).build();
        NetManager.getInstance().getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The try-with-resources block closes the response body, and with it the
                // connection, on every branch.
                try (ResponseBody responseBody = response.body()) {
                    JSONObject answer = new JSONObject();
                    answer.put("apiCode", response.code());
                    // An absent or empty body gives null data, and org.json's put with a null
                    // value drops the key. For example, status 500 with an empty body answers
                    // {"apiCode":500}. A non-empty body must be a JSON object, or the
                    // JSONException branch reports a failure.
                    String text = responseBody == null ? "" : responseBody.string();
                    answer.put("data", text.isEmpty() ? null : new JSONObject(text));
                    main.post(() -> callback.onSuccess(answer.toString()));
                } catch (IOException e) {
                    main.post(() -> callback.onFailure(e));
                } catch (JSONException e) {
                    // A body that isn't JSON is wrapped in an IOException, so the callback only
                    // ever sees one failure type.
                    main.post(() -> callback.onFailure(new IOException(e)));
                }
            }
        });
    }
}
