/*
 * Starts identity-document OCR through OneSdkManager and routes each collection result to one of
 * three outlets: a backup-card callback, a server upload whose parsed response is returned, or a
 * direct report to the caller. init and setListener configure OneSdkManager as a whole, and
 * setCallback stores the static BridgeCallback that the third startOcr overload reports to. Every
 * startOcr overload runs the same steps in order: the isWhiteListed gate, building OneSdkParam
 * (cards via splitList, text via withDefaultText), choosing the host by the debug flag, starting
 * collection, and then branching on the result code. When no upload is requested, resultToJson
 * first maps collector codes to a smaller set of codes.
 */
package com.didi.safety.god2020;

import android.content.Context;
import android.text.TextUtils;

import com.didi.onehybrid.jsbridge.BridgeCallback;
import com.didi.safety.god.http.SafetyHttp;
import com.didi.safety.god.ocr.OcrManager;
import com.didi.safety.god.util.DebugLog;
import com.didi.safety.god.SafetyListener;
import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.CollectCallback;
import com.didi.safety.onesdk.ResultCode;
import com.didi.safety.onesdk.callback.GlobalListener;
import com.didi.safety.shannon.sdk.callback.ShannonResult;
import com.didi.security.onesdk.OneSdkManager;
import com.didichuxing.apollo.sdk.FeatureToggles;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.Experiment;
import com.didichuxing.dfbasesdk.AppContextHolder;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.security.eid.core.EidManager;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSdkOcr {
    /**
     * Apollo toggle name that isWhiteListed reads to get the card and bizCode whitelists.
     */
    private static final String APOLLO_OCR_CONFIG = "OneSDK_Ocr";
    /**
     * Card type that skips the Apollo whitelist entirely. On a SWITCH_BACKUP result, a request
     * listing it is only sent to the backup callback when a backup card actually came back.
     */
    public static final String CARD_TYPE_EID = "EID_S1";

    /**
     * These four EID settings are passed unchanged to EidManager.init on every debug-mode start.
     * Nothing in this class reassigns them.
     */
    private static String eidKey = "YOUR_EID_APP_ID";
    private static String eidHost = "testeidcloudread.eidlink.com";
    private static int eidPort = 26814;
    private static int eidTimeout = 9989;

    /**
     * Key read from the collector's result JSON on a SWITCH_BACKUP code to get the name of the
     * backup card.
     */
    public static final String BACKUP_CARD = "backupCard";

    /**
     * Static state shared by every call. It is set by setCallback and read only by the third
     * startOcr overload, inside its result and upload callbacks. Because the field is read when
     * the result arrives rather than when startOcr is called, a later setCallback call also
     * redirects results still pending.
     */
    private static BridgeCallback callback;
    public static void init(Context context) {
        // 初始化 OneSdk
        OneSdkManager.init(context);
    }

    /**
     * 设置持久化回调
     *
     * @param callback 回调
     */
    public static void setCallback(BridgeCallback callback) {
        OneSdkOcr.callback = callback;
    }

    /**
     * 设置长期监听器
     *
     * @param safetyListener 监听器
     */
    public static void setListener(final SafetyListener safetyListener) {
        // The adapter is installed even when safetyListener is null. In that case it simply drops
        // every SDK message and result instead of failing.
        OneSdkManager.setListener(new GlobalListener() {
            @Override
            public void onSdkMessage(String message) {
                if (safetyListener != null) {
                    safetyListener.onMessage(message);
                }
            }

            @Override
            public void onSdkResult(JSONObject data) {
                if (safetyListener != null) {
                    safetyListener.onResult(data);
                }
            }
        });
    }

    /**
     * Fallback chain for the camera-permission text: the caller's text, then OcrManager's shared
     * instructions, then a fixed sentence. For example, an empty caller text plus an empty
     * OcrManager value yields the fixed sentence, so the SDK never receives blank instructions.
     */
    private static String withDefaultText(String text) {
        if (TextUtils.isEmpty(text)) {
            text = OcrManager.getCameraPermissionInstructions();
        }
        if (TextUtils.isEmpty(text)) {
            text = "用于拍摄证件，识别证件信息";
        }
        return text;
    }

    /**
     * 启动OCR识别
     *
     * @param param            拍照参数
     * @param shannonCallback  识别结果回调
     * @param backupCallback   备用证件回调
     * @param shouldUpload     是否需要上传数据
     */
    public static void startOcr(final OcrManager.OcrParam param, final OcrManager.OcrCallback shannonCallback, final BackupCallback backupCallback, final boolean shouldUpload, String extraInfo) {

        // A request rejected by the whitelist reports a null backup card at once, and OneSdk is
        // never started. backupCallback is dereferenced here, so callers must supply one.
        if (!isWhiteListed(param.getCardArray(), param.getBizCode())) {
            backupCallback.onBackupCard(null);
            return;
        }
        // The comma-separated card string becomes a trimmed list with empty entries dropped. For
        // example, "A, B,," becomes [A, B].
        OneSdkParam.Builder sdkParamBuilder = new OneSdkParam.Builder()
                .token(param.getToken())
                .bizCode(param.getBizCode())
                .keeperId(param.getKeeperId())
                .bizType(BIZ_TYPE.TYPE_OCR)
                .cardArray(splitList(param.getCardArray()))
                .cameraPermissionInstructions(withDefaultText(param.getCameraPermissionInstructions()));
        // Debug mode initializes EID and may override the host with debugEnv. Otherwise the
        // regular host is used. An empty value in either case leaves the builder's own default
        // host in place.
        if (param.isDebug()) {
            // 初始化EID sdk
            EidManager.init(eidKey, eidHost, eidPort, eidTimeout);
            if (!TextUtils.isEmpty(param.getDebugEnv())) {
                sdkParamBuilder.host(param.getDebugEnv());
            }
        } else {
            if (!TextUtils.isEmpty(param.getHost())) {
                sdkParamBuilder.host(param.getHost());
            }
        }
        sdkParamBuilder.extraInfo(extraInfo);
        // The branch order below matters. SWITCH_BACKUP is checked first, then an upload on code
        // 100000, then plain reporting. A SWITCH_BACKUP result that is not returned early falls
        // through to the later branches like any other code.
        OneSdkManager.start(sdkParamBuilder.build(), new CollectCallback() {
            @Override
            public void onCollectResult(CollectResult collectResult) {

                // On SWITCH_BACKUP, a request listing EID_S1 with an empty backup card falls
                // through to the reporting branches. Any other case hands backupCard to
                // backupCallback and stops. optString yields "" for a missing key, so backupCard
                // is null only when the result object itself is null. For example, cards
                // "EID_S1,X" with result {} give "", which falls through.
                if (ResultCode.SWITCH_BACKUP.value == collectResult.code) {
                    String cardArray = param.getCardArray();
                    String backupCard = collectResult.result != null ? collectResult.result.optString(BACKUP_CARD) : null;
                    if (cardArray != null && cardArray.contains(CARD_TYPE_EID) && TextUtils.isEmpty(backupCard)) {
                        //如果包含EID识别，则返回的结果中应该包含备用方案
                        //如果不含备用方案，则终止流程，直接返回调用方
                    } else {
                        backupCallback.onBackupCard(backupCard);
                        return;
                    }
                }

                // Code 100000 is the only one that triggers an upload. SafetyHttp is initialized
                // with the application context before its params map gets keeperId, bizCode,
                // cardArray and token. The same getParams() result is then passed to upload
                // alongside getExtraParams().
                if (shouldUpload && collectResult.code == 100000) {
                    // The RPC factory is built from AppContextHolder's context, not from any
                    // context the caller supplies.
                    RpcServiceFactory request = new RpcServiceFactory(AppContextHolder.getAppContext());
                    SafetyHttp.init(AppContextHolder.getAppContext());
                    SafetyHttp.getParams().put("keeperId", param.getKeeperId());
                    SafetyHttp.getParams().put("bizCode", param.getBizCode());
                    SafetyHttp.getParams().put("cardArray", param.getCardArray());
                    SafetyHttp.getParams().put("token", param.getToken());
                    request
                            .newRpcService(SafetyHttp.UploadService.class, SafetyHttp.getBaseUrl())
                            .upload(SafetyHttp.getParams(), SafetyHttp.getExtraParams(), new RpcService.Callback() {
                                @Override
                                public void onSuccess(Object response) {
                                    parseResponse((String) response);
                                }

                                // The response must carry both "code" and "message". If either is
                                // missing, getInt or getString throws, the error is only logged,
                                // and shannonCallback is never called. "data" is optional and is
                                // set only when it is a JSON object.
                                public void parseResponse(String response) {
                                    try {
                                        ShannonResult result = new ShannonResult();
                                        JSONObject jsonObject = new JSONObject(response);
                                        result.setCode(jsonObject.getInt("code"));
                                        result.setMessage(jsonObject.getString("message"));
                                        JSONObject data = jsonObject.optJSONObject("data");
                                        if (data != null) {
                                            result.setData(data);
                                        }
                                        shannonCallback.onOcrResult(result);
                                    } catch (JSONException e) {
                                        DebugLog.error(e);
                                    }
                                }

                                @Override
                                public void onFailure(IOException fail) {
                                }
                            });

                } else if (shouldUpload) {
                    // Codes strictly between 700000 and 800000 are swallowed, so no callback
                    // fires. For example, 700001 is dropped, while 700000 and 800000 are still
                    // reported.
                    if (collectResult.code > 700000 && collectResult.code < 800000) {
                        // 不向外部抛回700000内部错误码
                        return;
                    }
                    // With upload requested but a non-success code, the collector's raw code,
                    // message and result are passed through untranslated. This is unlike the
                    // no-upload branch, which maps codes through resultToJson.
                    if (shannonCallback != null) {
                        ShannonResult result = new ShannonResult();
                        try {
                            result.setCode(collectResult.code);
                            result.setMessage(collectResult.message);
                            result.setData(collectResult.result);
                        } catch (Throwable ignored) {
                            ignored.printStackTrace();
                        }
                        shannonCallback.onOcrResult(result);
                    }
                } else {
                    // Without upload, the result is translated by resultToJson first. If a key is
                    // missing there, getInt or getString throws, the catch keeps whatever was
                    // already set, and the partly filled result is still delivered.
                    if (shannonCallback != null) {
                        ShannonResult result = new ShannonResult();
                        JSONObject jsonObject = resultToJson(collectResult);
                        try {
                            result.setCode(jsonObject.getInt("code"));
                            result.setMessage(jsonObject.getString("message"));
                            result.setData(jsonObject.optJSONObject("result"));
                        } catch (Throwable ignored) {
                            ignored.printStackTrace();
                        }
                        shannonCallback.onOcrResult(result);
                    }
                }
            }
        });
    }

    /**
     * 启动OCR识别
     *
     * @param param            拍照参数，包含token，keeperId，bizCode(业务号)，host(域名地址)，cardArray(证件列表，逗号分隔)等
     * @param loocationCallback 回调
     * @param backupCallback   备用证件回调
     * @param shouldUpload     是否需要上传数据
     */
    public static void startOcr(final JSONObject param, final BridgeCallback loocationCallback, final BackupCallback backupCallback, final boolean shouldUpload, String extraInfo) {

        // In the JSON overload a missing "cardArray" reads as "" and a missing "bizCode" as 0. An
        // empty card list passes the card check trivially, so such a request is whitelisted only
        // if "0" appears in the bizCode whitelist.
        if (!isWhiteListed(param.optString("cardArray"), param.optInt("bizCode"))) {
            backupCallback.onBackupCard(null);
            return;
        }
        OneSdkParam.Builder sdkParamBuilder = new OneSdkParam.Builder()
                .token(param.optString("token"))
                .bizCode(param.optInt("bizCode"))
                .keeperId(param.optString("keeperId"))
                .bizType(BIZ_TYPE.TYPE_OCR)
                .cardArray(splitList(param.optString("cardArray")))
                .cameraPermissionInstructions(withDefaultText(param.optString("cameraPermissionInstructions")));
        // optBoolean returns false for an absent or non-boolean "debug", so such requests take the
        // regular host path.
        if (param.optBoolean("debug")) {
            // 初始化EID sdk
            EidManager.init(eidKey, eidHost, eidPort, eidTimeout);
            if (!TextUtils.isEmpty(param.optString("debugEnv"))) {
                sdkParamBuilder.host(param.optString("debugEnv"));
            }
        } else {
            if (!TextUtils.isEmpty(param.optString("host"))) {
                sdkParamBuilder.host(param.optString("host"));
            }
        }

        sdkParamBuilder.extraInfo(extraInfo);
        OneSdkManager.start(sdkParamBuilder.build(), new CollectCallback() {
            @Override
            public void onCollectResult(CollectResult collectResult) {

                if (ResultCode.SWITCH_BACKUP.value == collectResult.code) {
                    // optString never returns null, so the null check always passes here. A
                    // missing "cardArray" simply reads as "", which cannot contain EID_S1.
                    String cardArray = param.optString("cardArray");
                    String backupCard = collectResult.result != null ? collectResult.result.optString(BACKUP_CARD) : null;
                    if (cardArray != null && cardArray.contains(CARD_TYPE_EID) && TextUtils.isEmpty(backupCard)) {
                        //如果包含EID识别，则返回的结果中应该包含备用方案
                        //如果不含备用方案，则终止流程，直接返回调用方
                    } else {
                        backupCallback.onBackupCard(backupCard);
                        return;
                    }
                }

                // Same upload sequence as the OcrParam overload, but only the response's "data"
                // object is forwarded to loocationCallback. A response without a "data" object, or
                // one that fails to parse, delivers nothing.
                if (shouldUpload && collectResult.code == 100000) {
                    RpcServiceFactory request = new RpcServiceFactory(AppContextHolder.getAppContext());
                    SafetyHttp.init(AppContextHolder.getAppContext());
                    SafetyHttp.getParams().put("keeperId", param.optString("keeperId"));
                    SafetyHttp.getParams().put("bizCode", param.optInt("bizCode"));
                    SafetyHttp.getParams().put("cardArray", param.optString("cardArray"));
                    SafetyHttp.getParams().put("token", param.optString("token"));
                    request
                            .newRpcService(SafetyHttp.UploadService.class, SafetyHttp.getBaseUrl())
                            .upload(SafetyHttp.getParams(), SafetyHttp.getExtraParams(), new RpcService.Callback() {
                                @Override
                                public void onSuccess(Object response) {
                                    parseResponse((String) response);
                                }

                                public void parseResponse(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONObject data = jsonObject.optJSONObject("data");
                                        if (data != null) {
                                            loocationCallback.onCallBack(data);
                                        }
                                    } catch (JSONException e) {
                                        DebugLog.error(e);
                                    }
                                }

                                @Override
                                public void onFailure(IOException fail) {
                                }
                            });

                } else if (shouldUpload) {
                    if (collectResult.code > 700000 && collectResult.code < 800000) {
                        // 不向外部抛回700000内部错误码
                        return;
                    }
                    if (loocationCallback != null) {
                        // The raw fields are wrapped into {code, message, result}, the same key
                        // layout resultToJson produces, but with the code left untranslated.
                        JSONObject result = new JSONObject();
                        try {
                            result.put("code", collectResult.code);
                            result.put("message", collectResult.message);
                            result.put("result", collectResult.result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        loocationCallback.onCallBack(result);
                    }
                } else {
                    if (loocationCallback != null) {
                        // Without upload, the translated JSON goes straight to the caller's
                        // BridgeCallback.
                        loocationCallback.onCallBack(resultToJson(collectResult));
                    }
                }
            }
        });
    }

    /**
     * 启动OCR识别
     *
     * @param param            拍照参数
     * @param backupCallback   备用证件回调
     * @param shouldUpload     是否需要上传数据
     */
    public static void startOcr(final JSONObject param, final BackupCallback backupCallback, final boolean shouldUpload, String extraInfo) {

        // This overload takes no result callback. Every outcome other than the backup case goes to
        // the static callback field, so setCallback must be called before results come in.
        if (!isWhiteListed(param.optString("cardArray"), param.optInt("bizCode"))) {
            backupCallback.onBackupCard(null);
            return;
        }

        OneSdkParam.Builder sdkParamBuilder = new OneSdkParam.Builder()
                .token(param.optString("token"))
                .bizCode(param.optInt("bizCode"))
                .keeperId(param.optString("keeperId"))
                .bizType(BIZ_TYPE.TYPE_OCR)
                .cardArray(splitList(param.optString("cardArray")))
                .cameraPermissionInstructions(withDefaultText(param.optString("cameraPermissionInstructions")));
        if (param.optBoolean("debug")) {
            // 初始化EID sdk
            EidManager.init(eidKey, eidHost, eidPort, eidTimeout);
            if (!TextUtils.isEmpty(param.optString("debugEnv"))) {
                sdkParamBuilder.host(param.optString("debugEnv"));
            }
        } else {
            if (!TextUtils.isEmpty(param.optString("host"))) {
                sdkParamBuilder.host(param.optString("host"));
            }
        }
        sdkParamBuilder.extraInfo(extraInfo);
        OneSdkManager.start(sdkParamBuilder.build(), new CollectCallback() {
            @Override
            public void onCollectResult(CollectResult collectResult) {

                if (ResultCode.SWITCH_BACKUP.value == collectResult.code) {
                    String cardArray = param.optString("cardArray");
                    String backupCard = collectResult.result != null ? collectResult.result.optString(BACKUP_CARD) : null;
                    if (cardArray != null && cardArray.contains(CARD_TYPE_EID) && TextUtils.isEmpty(backupCard)) {
                        //如果包含EID识别，则返回的结果中应该包含备用方案
                        //如果不含备用方案，则终止流程，直接返回调用方
                    } else {
                        backupCallback.onBackupCard(backupCard);
                        return;
                    }
                }

                if (shouldUpload && collectResult.code == 100000) {
                    RpcServiceFactory request = new RpcServiceFactory(AppContextHolder.getAppContext());
                    SafetyHttp.init(AppContextHolder.getAppContext());
                    SafetyHttp.getParams().put("keeperId", param.optString("keeperId"));
                    SafetyHttp.getParams().put("bizCode", param.optInt("bizCode"));
                    SafetyHttp.getParams().put("cardArray", param.optString("cardArray"));
                    SafetyHttp.getParams().put("token", param.optString("token"));
                    request
                            .newRpcService(SafetyHttp.UploadService.class, SafetyHttp.getBaseUrl())
                            .upload(SafetyHttp.getParams(), SafetyHttp.getExtraParams(), new RpcService.Callback() {
                                @Override
                                public void onSuccess(Object response) {
                                    parseResponse((String) response);
                                }

                                public void parseResponse(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONObject data = jsonObject.optJSONObject("data");
                                        if (data != null) {
                                            // Delivers only the "data" object of the upload
                                            // response to the static callback.
                                            callback.onCallBack(data);
                                        }
                                    } catch (JSONException e) {
                                        DebugLog.error(e);
                                    }
                                }

                                @Override
                                public void onFailure(IOException fail) {
                                }
                            });

                } else if (shouldUpload) {
                    if (collectResult.code > 700000 && collectResult.code < 800000) {
                        // 不向外部抛回700000内部错误码
                        return;
                    }
                    // Same 700000-range filtering as the other overloads has already run.
                    // Remaining non-success codes reach the static callback untranslated.
                    if (callback != null) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("code", collectResult.code);
                            result.put("message", collectResult.message);
                            result.put("result", collectResult.result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onCallBack(result);
                    }
                } else {
                    if (callback != null) {
                        callback.onCallBack(resultToJson(collectResult));
                    }
                }
            }
        });
    }

    /**
     * Returns true immediately for any request listing EID_S1. Otherwise it needs an Apollo toggle
     * that is present, allowed and has an experiment. Every requested card must then be in
     * cardArray_WhiteList, and the bizCode must be in bizCode_WhiteList. For example, cards "A,B"
     * with a whitelist "A,B,C" and a biz list "1001,1002" pass for bizCode 1001 and fail for 1003.
     */
    private static boolean isWhiteListed(String cardArray, int bizCode) {

        List<String> cards = splitList(cardArray);

        //EID证件照无需走Apoloo询问
        if (cards.contains(CARD_TYPE_EID)) {
            return true;
        }

        Toggle apolloConfig = FeatureToggles.getToggle(APOLLO_OCR_CONFIG, true);
        if (apolloConfig == null) {
            return false;
        }
        if (!apolloConfig.isAllowed()) {
            return false;
        }

        Experiment param = apolloConfig.getExperiment();
        if (param == null) {
            return false;
        }

        // A missing parameter defaults to "", which splits to an empty list and rejects the
        // request. An unset whitelist therefore blocks everything except EID.
        List<String> cardIds = splitList(param.getParam("cardArray_WhiteList", ""));
        if (cardIds.isEmpty()) {
            return false;
        }
        for (String cardId : cards) {
            if (!cardIds.contains(cardId)) {
                return false;
            }
        }

        List<String> bizCodes = splitList(param.getParam("bizCode_WhiteList", ""));
        if (bizCodes.isEmpty()) {
            return false;
        }
        // The comparison is done on decimal strings. A whitelist entry like "01001" does not match
        // bizCode 1001, because String.valueOf gives "1001".
        if (!bizCodes.contains(String.valueOf(bizCode))) {
            return false;
        }

        return true;
    }

    /**
     * 将“1,2,3,4”转换为list,过滤掉空串
     *
     * @param source 示例“1,2,3,4”
     * @return list<string>
     */
    private static List<String> splitList(String source) {
        // Null input returns an empty list rather than failing. Each callee can then rely on a
        // non-null list: isWhiteListed iterates it and the builder receives it directly.
        if (source == null) {
            return new LinkedList<>();
        }
        // Each piece is trimmed, and empty pieces are skipped. For example, " 1, ,2," yields [1,
        // 2], and "," yields an empty list.
        String[] array = source.split(",");
        if (array != null && array.length > 0) {
            List<String> list = new LinkedList<>();
            for (String s : array) {
                s = s.trim();
                if (!TextUtils.isEmpty(s)) {
                    list.add(s);
                }
            }
            return list;
        }
        return new LinkedList<>();
    }

    /**
     * Maps collector codes to the smaller caller-facing set. Success keeps its code and message,
     * known failures get new codes and texts, and any code not listed keeps its original code and
     * message. For example, 100005 becomes 102 "准入规则不通过". A null result becomes EMPTY_RESULT's
     * value and desc with no "result" key. Any exception is caught, and the object built so far is
     * returned.
     */
    private static JSONObject resultToJson(CollectResult collectResult) {
        JSONObject resultJson = new JSONObject();
        int code;
        String message;
        try {
            if (collectResult != null) {
                code = collectResult.code;
                message = collectResult.message;
                // The enum comparisons come before the literal 1000xx checks. If an enum value
                // ever equals one of those literals, the enum branch decides the mapping.
                if (ResultCode.SUCCESS.value == code) {
                    // 成功，保留原始code和message
                } else if (ResultCode.CAMERA_UNAVAILABLE.value == code) {
                    code = 109; // 相机不可用
                    message = "相机不可用";
                } else if (ResultCode.INVALID_PARAMS.value == code) {
                    code = 108; // 调用入参不符合要求
                    message = "调用入参不符合要求";
                } else if (ResultCode.USER_CANCEL.value == code
                        || ResultCode.BACK_CANCEL.value == code) {
                    code = 100; // 取消
                    message = "Cancel";
                } else if (ResultCode.INIT_FAILED.value == code
                        || ResultCode.MODEL_INIT_FAILED.value == code
                        || ResultCode.NETWORK_INIT_FAILED.value == code) {
                    code = 110;
                    message = "init失败";
                } else if (code == 100001) {
                    code = 110;
                    message = "init失败";
                } else if (code == 100004) {
                    code = 101;
                    message = "ocr字段缺失";
                } else if (code == 100005 || code == 100008) {
                    code = 102;
                    message = "准入规则不通过";
                } else if (code == 100009) {
                    code = 104;
                    message = "车型不符合规则，换车绑定";
                } else if (code == 100010) {
                    code = 105;
                    message = "车型申诉中";
                } else if (code == 100011) {
                    code = 106;
                    message = "暂不支持公司车辆";
                } else if (code == 100012) {
                    code = 111;
                    message = "vin码不一致";
                } else if (code == 100013 || code == 100014) {
                    code = 113;
                    message = "准入规则不通过";
                }

                resultJson.put("code", code);
                resultJson.put("message", message);
                // org.json's put removes the key when the value is null, so a null collector
                // result produces JSON with only "code" and "message".
                resultJson.put("result", collectResult.result);
            } else {
                resultJson.put("code", ResultCode.EMPTY_RESULT.value);
                resultJson.put("message", ResultCode.EMPTY_RESULT.desc);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return resultJson;
    }

    /**
     * Receives null when the whitelist rejects a request or the collector result has no body.
     * Otherwise it receives the backup card name, which may be "" when the key was absent and the
     * request did not list EID_S1.
     */
    public interface BackupCallback {
        void onBackupCard(String backupCard);
    }
}
