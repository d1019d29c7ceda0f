/*
 * Static entry point that sets up the base SDK, the hybrid bridge and the SafetyGod2020 component,
 * then opens the permission screen with a JSON object of request parameters. start() first asks
 * SafetyGod2020 for a k-value, then registers a JS callback that turns a JSON result into a
 * ShannonResult for the listener. It puts that value in place of "EID_S1" in cardArray and opens
 * PermissionActivity with the context held by DfBaseSdk. startWithConfig checks its arguments,
 * stores a ShannonCallback and opens the activity with the caller's context. Static fields hold
 * the app key, source type, host, app info and result handler, all shared by every caller.
 */
package com.didi.safety.god.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.didi.onehybrid.FusionEngine;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.safety.god.SafetyGodHandler;
import com.didi.safety.god.SafetyGodInfo;
import com.didi.safety.god.fusion.SafetyGodModule;
import com.didi.safety.god.permission.PermissionActivity;
import com.didi.safety.god2020.SafetyGod2020;
import com.didi.safety.god2020.SafetyGod2020.KStringCallback;
import com.didi.safety.shannon.sdk.api.ShannonCallback;
import com.didi.safety.shannon.sdk.api.ShannonResult;
import com.didichuxing.dfbasesdk.DfBaseSdk;
import com.didichuxing.dfbasesdk.utils.SdkInitializer;
import com.didi.sdk.business.api.AppInfoService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安全卫士SDK
 * <p>
 * 使用者需先调用 init() 方法进行安全卫士sdk的初始化， 随后调用 start() 方法进行能力的调用
 */
public class SafetyGodSdk {

    /**
     * Set only by the four-argument init; start() writes the literal "1" as sourceType instead of
     * reading this field.
     */
    public static int sourceType;

    public final static int SOURCE_TYPE_DEFAULT = 1;

    /**
     * @hide
     */
    public static String appKey;

    /**
     * 初始化接口，使用前需要先调用init方法
     *
     * @param context 上下文环境
     */
    @Deprecated
    public static void init(Context context) {
        // Runs first because start() later opens the permission screen with
        // DfBaseSdk.getContext(), so every init overload must reach this line before start() is
        // called.
        DfBaseSdk.init(context);
        SdkInitializer.init();
        // Exports SafetyGodModule to the hybrid engine under the name "SafetyGodModule".
        FusionEngine.export("SafetyGodModule", SafetyGodModule.class);
        SafetyGod2020.init(context);
    }

    /**
     * @hide
     *
     * 初始化接口，使用前需要先调用init方法
     *
     * @param context 上下文环境
     * @param appKey  key
     */
    public static void init(Context context, String appKey) {
        // Stored before delegating so the key is already set while init(context) runs; calling
        // again overwrites the previous key.
        SafetyGodSdk.appKey = appKey;
        init(context);
    }

    /**
     * 安全卫士初始化接口, 使用前必须先调用 init 方法进行初始化
     *
     * @param context  上下文环境
     * @param info     初始化数据，具体请看{@link SafetyGodInfo}
     * @param appKey   初始化appkey
     * @param initType 来源类型
     */
    public static void init(Context context, SafetyGodInfo info, String appKey, int initType) {
        // Both fields are set before init(context, info), so the chain init(four args) →
        // init(context, info) → init(context) sees them already in place.
        SafetyGodSdk.sourceType = initType;
        SafetyGodSdk.appKey = appKey;
        init(context, info);

    }

    /**
     * 安全卫士初始化接口, 使用前必须先调用 init 方法进行初始化
     *
     * @param context 上下文环境
     * @param info    初始化数据，具体请看{@link SafetyGodInfo}
     */
    public static void init(Context context, SafetyGodInfo info) {
        init(context);
        // Assigned only after init(context) returns, so hasInfo() stays false until then; a later
        // call replaces the earlier info.
        SafetyGodSdk.info = info;
    }

    /**
     * Read only through getSdkHost(); the start() path sends params.getHost() instead of this
     * value.
     */
    private static String sdkHost;

    /**
     * 设置sdk使用的host
     */
    public static void setSdkHost(String host) {
        sdkHost = host;
    }

    public static String getSdkHost() {
        return sdkHost;
    }

    /**
     * 启动安全卫士流程
     *
     * @param params   启动参数
     * @param listener 结果回调
     */
    public static void start(final SdkParams params, final ResultListener listener) {
        // Delegates to SafetyGod2020.start; the KStringCallback receives the k-value string and
        // continues into the private start() below with it.
        SafetyGod2020.start(
                params,
                listener,
                new KStringCallback() {
                    @Override
                    public void onResult(String kvalue) {
                        start(params, kvalue, listener, false);
                    }
                },
                false,
                "1");
    }

    private static void start(SdkParams params, String kvalue, final ResultListener listener, boolean hasRegisterCallback) {
        // Registered before the activity opens so a result arriving from the hybrid page finds a
        // callback in place.
        ResultCallbackManager.getInstance().registerJsCallback(new CallbackFunction() {
            @Override
            public void onCallBack(Object... params) {

                if (listener != null) {
                    ShannonResult result = new ShannonResult();
                    // When the arguments are empty or the first is not a JSONObject, the listener
                    // still gets a ShannonResult with nothing set.
                    if (params != null && params.length > 0 && params[0] instanceof JSONObject) {
                        try {
                            JSONObject resultJson = (JSONObject) params[0];
                            int code = 0;
                            // A key that is missing leaves the matching field unset on the result.
                            // For example, {"code":0,"message":"ok"} sets code 0 and message "ok",
                            // and leaves the result as null.
                            if (resultJson.has("code")) {
                                code = resultJson.optInt("code");
                                result.setCode(code);
                            }

                            String message = "";
                            if (resultJson.has("message")) {
                                message = resultJson.optString("message");
                                result.setMessage(message);
                            }

                            // optJSONObject returns null when "result" is absent or is not an
                            // object, so setResult may receive null.
                            JSONObject resultObj = resultJson.optJSONObject("result");
                            result.setResult(resultObj);

                        } catch (Throwable e) {
                            // Fields set before the failure stay on the result, and the listener
                            // is still called below.
                            e.printStackTrace();
                        }
                    }
                    listener.onResult(result);
                }
            }
        });

        JSONObject json = new JSONObject();
        try {
            json.put("keeperId", params.getKeeperId());
            json.put("bizCode", params.getBizCode());
            json.put("token", params.getToken());
            String cardArray = params.getCardArray();
            // String.replace swaps every occurrence. For example, cardArray "[\"EID_S1\",\"X\"]"
            // with kvalue "abc" becomes "[\"abc\",\"X\"]". A null cardArray is put as-is.
            if (cardArray != null && cardArray.contains("EID_S1")) {
                cardArray = cardArray.replace("EID_S1", kvalue);
            }
            json.put("cardArray", cardArray);
            json.put("debugEnv", params.getDebugEnv());
            json.put("host", params.getHost());
            json.put("style", params.getStyle());
            json.put("sourceType", "1");
            json.put("enableScreenRecord", params.isEnableScreenRecord());
            json.put("cameraPermissionInstructions", params.getCameraPermissionInstructions());

        } catch (JSONException e) {
            // If a put fails, the keys after it are skipped, but the activity still opens with the
            // keys already added.
            e.printStackTrace();
        }
        // Uses the context saved by DfBaseSdk.init, not one from the caller, so init must have run
        // first.
        PermissionActivity.start(DfBaseSdk.getContext(), json);
    }


    /**
     * @param context    调用处的上下文对象
     * @param sdkConfig  接入参数
     * @param hcallback  结果回调
     */

    public static void startWithConfig(
            Context context,
            final SafetyGodConfig sdkConfig,
            final ShannonCallback hcallback) {
        // Debug builds fail fast on a null argument. Release builds return silently, and the
        // callback is never called.
        if (context == null) {
            if (AppInfoService.getInstance().isDebug()) {
                throw new NullPointerException(" context should not be null");
            } else {
                return;
            }
        }
        if (sdkConfig == null) {
            if (AppInfoService.getInstance().isDebug()) {
                throw new NullPointerException(" config should not be null");

            } else {
                return;
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put("keeperId", sdkConfig.getKeeperId());
            json.put("bizCode", sdkConfig.getBizCode());
            json.put("token", sdkConfig.getToken());
            // Unlike start(), cardArray is passed unchanged, with no k-value step. No host or
            // sourceType keys are added.
            json.put("cardArray", sdkConfig.getCardArray());

            json.put("debugEnv", sdkConfig.getDebugEnv());
            json.put("style", sdkConfig.getStyle());
            json.put("enableScreenRecord", sdkConfig.isEnableScreenRecord());
            json.put("cameraPermissionInstructions", sdkConfig.getCameraPermissionInstructions());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stored before the activity opens so the callback is ready when the flow reports back.
        ResultCallbackManager.getInstance().setResultCallback(hcallback);

        PermissionActivity.startWithContext(context, json);
    }

    /***
     * 应用的基本信息对象。
     */
    private static SafetyGodInfo info;

    /**
     * True only after an init overload that takes a SafetyGodInfo has run.
     */
    public static boolean hasInfo() {
        return info != null;
    }

    public static final int PERMISSION_MODE = 4;

    public static String getClientAppInfo() {
        // Throws instead of returning null when no init overload has stored info.
        if (!hasInfo()) throw new IllegalStateException("clientAppInfo==null!!!");
        return info.getClientAppInfo();
    }


    /**
     * Every setter changes one shared SdkParams and returns this. build() returns that same
     * instance, so setters called after build() still change the params already handed out.
     */
    public static class Builder {
        private SdkParams params;

        public Builder() {
            params = new SdkParams();
        }

        public Builder setEnableScreenRecord(boolean enableScreenRecord) {
            params.enableScreenRecord = enableScreenRecord;
            return this;
        }

        public Builder setDebugEnv(String debugEnv) {
            params.debugEnv = debugEnv;
            return this;
        }

        public Builder setBizCode(int bizCode) {
            params.bizCode = bizCode;
            return this;
        }

        public Builder setToken(String token) {
            params.token = token;
            return this;
        }

        public Builder setKeeperId(String keeperId) {
            params.keeperId = keeperId;
            return this;
        }

        public Builder setCardArray(String cardArray) {
            params.cardArray = cardArray;
            return this;
        }

        public Builder setCameraPermissionInstructions(String cameraPermissionInstructions) {
            params.cameraPermissionInstructions = cameraPermissionInstructions;
            return this;
        }

        public Builder setHost(String host) {
            params.host = host;
            return this;
        }

        public Builder setStyle(int style) {
            params.style = style;
            return this;
        }

        public SdkParams build() {
            return params;
        }
    }

    public static class SdkParams {
        private boolean enableScreenRecord;
        private String debugEnv;
        private int bizCode;
        private String token;
        private String keeperId;
        private String cardArray;
        private String cameraPermissionInstructions;
        private String host;
        /**
         * Unset fields keep their defaults: style and bizCode 0, enableScreenRecord false, and the
         * strings null. These defaults are what start() writes into the JSON.
         */
        private int style = 0;

        public boolean isEnableScreenRecord() {
            return enableScreenRecord;
        }

        public String getDebugEnv() {
            return debugEnv;
        }

        public int getBizCode() {
            return bizCode;
        }

        public String getToken() {
            return token;
        }

        public String getKeeperId() {
            return keeperId;
        }

        public String getCardArray() {
            return cardArray;
        }

        public String getHost() {
            return host;
        }

        public int getStyle() {
            return style;
        }

        public String getCameraPermissionInstructions() {
            return cameraPermissionInstructions;
        }

    }

    /**
     * Called once for each result the registered JS callback receives, with a ShannonResult that
     * may be empty.
     */
    public interface ResultListener {
        /**
         * 将结果返回给调用方
         *
         * @param result 结果
         */
        void onResult(ShannonResult result);

    }

    /**
     * Shared by both dispatch methods; setHandler also passes it to SafetyGod2020 so both
     * components report to the same handler.
     */
    private static SafetyGodHandler handler;

    /**
     * 设置回调处理
     */
    public static void setHandler(SafetyGodHandler handler) {
        SafetyGodSdk.handler = handler;
        SafetyGod2020.setHandler(handler);
    }

    /**
     * 字符串结果回调
     */
    public static void dispatchStringResult(String stringResult) {
        // Results are dropped silently until setHandler has been called with a non-null handler.
        if (handler == null) {
            return;
        }

        // Null or empty strings are dropped, so the handler never sees them.
        if (TextUtils.isEmpty(stringResult)) {
            return;
        }

        handler.onStringResult(stringResult);
    }

    /**
     * json结果回调
     */
    public static void dispatchJsonResult(String jsonStr) {
        if (handler == null) {
            return;
        }

        JSONObject json = null;

        try {
            // Unlike dispatchStringResult, the handler is still called here. It receives null for
            // an empty, null or unparseable string.
            if (!TextUtils.isEmpty(jsonStr)) {
                json = new JSONObject(jsonStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        handler.onJsonResult(json);
    }

}
