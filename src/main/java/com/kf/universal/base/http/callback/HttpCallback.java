/*
 * Turns an untyped RPC callback into a typed PayServiceCallback. onSuccess hands the BaseResponse
 * to handleResponse, which checks errno. Zero means the data JSON is parsed into clazz and
 * delivered; any other value forwards errno and errmsg as the error. A null parse result, a thrown
 * exception or a transport IOException becomes an error with code -1 and the localized
 * network-failure message. A null callback means results are only logged.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements
    RpcService.Callback {

    private static final String TAG = "HttpCallback";

    private final Class<T>       clazz;
    private final Context         context;
    private final PayServiceCallback<T> callback;

    /**
     * 日志前缀
     */
    private String logPrefix = "";

    public HttpCallback(Context context, Class<T> clazz, PayServiceCallback<T> callback) {
        this.clazz = clazz;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object o) {
        // The cast runs outside handleResponse's try block, so a result that is not a BaseResponse
        // throws here instead of reaching onFail.
        final BaseResponse response = (BaseResponse) o;
        handleResponse(response);
    }

    /**
     * 解析返回数据
     */
    public void handleResponse(BaseResponse response) {
        try {
            if (response.errno == 0) {
                // Missing data falls back to an empty JSON object, so the parser always receives
                // valid JSON.
                String dataJson = "{}";
                if (response.data != null) {
                    dataJson = response.data.toString();
                }
                LogUtil.d(TAG, "success [" + logPrefix + "] : " + dataJson);
                if (callback != null) {
                    T resultModel = JsonUtil.objectFromJson(dataJson, clazz);
                    // A null parse result is reported the same way as a network failure, with code
                    // -1.
                    if (resultModel != null) {
                        callback.onSuccess(resultModel);
                    } else {
                        Error error = new Error(-1, context.getString(R.string.universal_net_failed));
                        //上报错误
                        callback.onFail(error);
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + logPrefix + "] : " + response.errno + " - " + response.errmsg);
                if (callback != null) {
                    Error error = new Error(response.errno, response.errmsg);
                    //上报错误
                    callback.onFail(error);
                }
            }
        } catch (Exception e) {
            // Also catches a null response and anything thrown inside callback.onSuccess; in that
            // case onFail is called after onSuccess.
            e.printStackTrace();
            if (callback != null) {
                Error error = new Error(-1, context.getString(R.string.universal_net_failed));
                callback.onFail(error);
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        // Transport failures carry no server errno, so the fixed code -1 is used.
        LogUtil.d(TAG, "fail [" + logPrefix + "] : " + e.getMessage());
        if (callback != null) {
            Error error = new Error(-1, context.getString(R.string.universal_net_failed));
            //上报错误
            callback.onFail(error);
        }
    }


}
