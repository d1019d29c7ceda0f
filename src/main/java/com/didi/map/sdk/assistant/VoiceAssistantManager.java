/*
 * Runs a voice assistant as one shared instance that the host fills with page, driver and order
 * providers, a request config, an action listener and a voice callback; start then builds the
 * voice engine and controller around that callback. A State field moves through IDLE,
 * READYTOLISTEN, PROCESSINTENT and BACKGROUND as lifecycle calls, wake-up and recognition results
 * come in. Recognized speech goes through onRecognized, which packs page, driver, location and
 * config data into a request and hands the server's ActionResult, or a locally built error result,
 * to the ActionListener. Bubble and listening prompt texts are read from AssistantContentCache and
 * fetched over the network when missing. The providers must be set before start, because start
 * builds a request parameter from them at once, and the listener must be set before any
 * recognition or error result arrives.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.didi.map.sdk.assistant.action.ActionUtil;
import com.didi.map.sdk.assistant.callback.ActionListener;
import com.didi.map.sdk.assistant.callback.DriverInfoProvider;
import com.didi.map.sdk.assistant.callback.OrderInfoProvider;
import com.didi.map.sdk.assistant.callback.PageInfoProvider;
import com.didi.map.sdk.assistant.event.ActionExecuteResultEvent;
import com.didi.map.sdk.assistant.event.NeedRestartEvent;
import com.didi.map.sdk.assistant.event.RestartVoiceAssistantEvent;
import com.didi.map.sdk.assistant.log.AssistantLogger;
import com.didi.map.sdk.assistant.net.AssistantApi;
import com.didi.map.sdk.assistant.net.CommonParam;
import com.didi.map.sdk.assistant.net.action.ActionParam;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.net.bubble.BubbleContent;
import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.map.sdk.assistant.net.listening.ListeningContent;
import com.didi.map.sdk.assistant.state.State;
import com.didi.map.sdk.assistant.voice.VoiceController;
import com.didi.map.sdk.assistant.voice.VoiceControllerImpl;
import com.didi.map.sdk.assistant.voice.VoiceEngine;
import com.didi.sdk.util.NetUtil;
import com.didi.common.map.util.CollectionUtils;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.sdk.poibase.model.IHttpListener;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the IVoiceAssistant lifecycle calls, this class subscribes to three EventBus event types
 * once start has registered it.
 */
public class VoiceAssistantManager implements IVoiceAssistant {
    private static final String TAG = VoiceAssistantManager.class.getSimpleName();
    /**
     * Created lazily by getInstance and then reused, so it keeps whatever Context was passed on
     * the first call.
     */
    private static VoiceAssistantManager instance;
    
    private Context context;
    private PageInfoProvider pageInfo;
    private DriverInfoProvider driverInfo;
    private OrderInfoProvider orderIdProvider;
    private ActionListener listener;
    private RequestConfig requestConfig;
    private VoiceEngine voiceEngine;
    private VoiceController voiceController;
    private VoiceCallback voiceCallback;
    /**
     * Starts as NONE in the constructor and is written only through setState; cancelVoiceAssistant
     * reads it to decide whether the controller must be started again after pausing.
     */
    private State state;
    /**
     * Handed to the voice callback on a manual wake-up so that the callback can report when the
     * engine is ready to take speech.
     */
    public ReadyToListenListener engineListener;
    
    private VoiceAssistantManager(Context context) {
        this.context = context;
        this.state = State.NONE;
        this.engineListener = new ReadyToListenListener() {
            @Override
            public void onReadyToListen() {
                // Listening starts only when both the callback and the controller exist, which is
                // only after start has run; otherwise the state falls back to IDLE so it does not
                // stay stuck in a listening state.
                if (voiceCallback != null) {
                    if (voiceController != null) {
                        voiceController.startListening();
                        setState(State.READYTOLISTEN);
                    } else {
                        setState(State.IDLE);
                    }
                } else {
                    setState(State.IDLE);
                }
            }
        };
    }
    
    /**
     * The Context argument is used only when the instance is first created; later calls ignore it
     * and return the existing instance.
     */
    public static VoiceAssistantManager getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceAssistantManager(context);
        }
        return instance;
    }
    
    /**
     * requestConfig is assigned first because buildCommonParam further down reads it; calling
     * start again replaces the engine and controller with new ones built around the new callback.
     */
    public void start(RequestConfig requestConfig, VoiceCallback voiceCallback) {
        this.requestConfig = requestConfig;
        EventBus eventBus = EventBus.getDefault();
        // The isRegistered guard lets start be called more than once, since EventBus refuses to
        // register the same subscriber twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        this.voiceCallback = voiceCallback;
        voiceEngine = new VoiceEngine(this, voiceCallback);
        voiceController = new VoiceControllerImpl(context, voiceEngine);
        startAssistant();
        
        final CommonParam param = buildCommonParam();
        // Listening texts are prefetched only when the cache holds none for the current page;
        // requestReadyToListening refreshes them without this check.
        if (TextUtils.isEmpty(AssistantContentCache.getInstance().getListeningText(param.curPage))) {
            AssistantApi.getInstance(context).requestListeningContent(param, new IHttpListener<ListeningContent>() {
                @Override
                public void onSuccess(ListeningContent listeningContent) {
                    Log.e("assist ReadyToListening", listeningContent.toString() + " param.curPage=" + param.curPage);
                    AssistantContentCache.getInstance().saveListeningTexts(param.curPage, listeningContent.texts);
                }
                
                @Override
                public void onFail(IOException e) {
                    Log.e("assist ReadyToListening", "fail");
                }
            });
        }
        // The state becomes IDLE right away, without waiting for the listening-text request to
        // finish.
        setState(State.IDLE);
    }
    
    /**
     * Does nothing before start, because the controller is created there.
     */
    public void startAssistant() {
        AssistantLogger.getInstance().log(TAG, "startVoiceAssistant");
        if (this.voiceController != null) {
            this.voiceController.start();
        }
    }
    
    @Override
    public void manualWakeUpVoiceAssistant() {
        AssistantLogger.getInstance().log(TAG, "manualWakeUpVoiceAssistant");
        if (this.voiceCallback != null) {
            this.voiceCallback.onWakeUp(true, engineListener);
        } else {
            setState(State.IDLE);
        }
    }
    
    @Override
    public void cancelVoiceAssistant() {
        AssistantLogger.getInstance().log(TAG, "cancelVoiceAssistant");
        // Pausing and then starting again resets an ongoing listen without leaving the controller
        // paused; the state field itself is left unchanged here.
        if (voiceController != null) {
            voiceController.pause();
            if (state == State.READYTOLISTEN || state == State.LISTENING) {
                voiceController.start();
            }
        }
        if (voiceEngine != null) {
            voiceEngine.cancel();
        }
    }
    
    @Override
    public void stopVoiceAssistant() {
        AssistantLogger.getInstance().log(TAG, "stopVoiceAssistant");
        if (voiceController != null) {
            voiceController.stop();
        }
        if (voiceEngine != null) {
            voiceEngine.stop();
        }
    }
    
    @Override
    public void unInitVoiceAssistant() {
        AssistantLogger.getInstance().log(TAG, "unInitVoiceAssistent");
        if (voiceController != null) {
            voiceController.unInit();
        }
        setState(State.IDLE);
    }
    
    @Override
    public void destroy() {
        AssistantLogger.getInstance().log(TAG, "destroy");
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        stopVoiceAssistant();
        unInitVoiceAssistant();
    }
    
    @Override
    public void pauseVoiceAssistant() {
        AssistantLogger.getInstance().log(TAG, "pauseVoiceAssistant");
        if (voiceController != null) {
            voiceController.pause();
        }
        setState(State.BACKGROUND);
    }
    
    @Override
    public void restartVoiceAssistant() {
        RecordPermissionChecker permissionChecker = new RecordPermissionChecker(context);
        boolean hasRecordPermission = permissionChecker.hasRecordPermission();
        if (hasRecordPermission) {
            voiceCallback.onPermissionDenied(false);
        } else {
            voiceCallback.onPermissionDenied(true);
        }
        AssistantLogger.getInstance().log(TAG, "restartVoiceAssistant, hasRecordPermission: " + hasRecordPermission);
        startAssistant();
        setState(State.IDLE);
    }
    
    /**
     * setListener, setDriverInfo and setPageInfo return this so that they can be chained on the
     * instance before start.
     */
    public VoiceAssistantManager setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }
    
    public VoiceAssistantManager setDriverInfo(DriverInfoProvider driverInfo, OrderInfoProvider orderIdProvider) {
        this.driverInfo = driverInfo;
        this.orderIdProvider = orderIdProvider;
        return this;
    }
    
    public VoiceAssistantManager setPageInfo(PageInfoProvider pageInfo) {
        this.pageInfo = pageInfo;
        return this;
    }
    
    public State getState() {
        return state;
    }
    
    /**
     * Every transition is logged, and a null state is logged as the text "null" rather than
     * failing.
     */
    public void setState(State state) {
        AssistantLogger.getInstance().log(TAG, "Current enter : " + (state != null ? state.name() : "null"));
        this.state = state;
    }
    
    /**
     * Request to NLP after recognized the input voice
     *
     * @param text input voice text
     * @param nlpRes NLP result, may be empty
     */
    public void onRecognized(String text, String nlpRes) {
        // The network check comes first, so no request is sent while offline; the listener instead
        // gets the action exception_net_unavailable with a prompt asking the user to check their
        // network settings.
        if (!NetUtil.isAvailable(context)) {

            setState(State.PROCESSINTENT);
            ActionResult actionResult = new ActionResult();
            actionResult.action = "exception_net_unavailable";
            actionResult.actionSkipTts = "请检查网络设置";
            listener.onAction(actionResult);
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            
            // A raw text is required, and nlpRes is copied only when it is non-empty, so an empty
            // NLP result leaves the field at its default.
            final ActionParam param = new ActionParam();
            param.rawText = text;
            if (!TextUtils.isEmpty(nlpRes)) {
                param.nlpRes = nlpRes;
            }
            
            // pageInfo and driverInfo are dereferenced here without null checks, so setPageInfo
            // and setDriverInfo must already have been called.
            param.curPage = pageInfo.getCurrentPage();
            String pageProperty = getPageProperty();
            if (!TextUtils.isEmpty(pageProperty)) {
                param.pageProperty = pageProperty;
            }
            
            param.driverId = driverInfo.getDriverId();
            param.driverPhone = driverInfo.getDriverPhone();
            param.driverToken = driverInfo.getDriverToken();
            
            // When no last known location exists, the latitude and longitude fields keep their
            // defaults and the request is still sent.
            DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
            if (location != null) {
                param.driverLocLat = location.getLatitude();
                param.driverLocLng = location.getLongitude();
            }
            
            param.productid = this.requestConfig.productId;
            param.accKey = this.requestConfig.accKey;
            param.requesterType = this.requestConfig.requesterType;
            
            AssistantApi.getInstance(context).requestAction(param,
                    new IHttpListener<ActionResult>() {
                        @Override
                        public void onSuccess(ActionResult result) {
                            // A result counts as valid only if it is non-null and has a non-empty
                            // action; the state passes through PARSEINTENT and then PROCESSINTENT
                            // before the listener is called.
                            if (result != null && !TextUtils.isEmpty(result.action)) {
                                AssistantLogger.getInstance()
                                        .log(TAG, result.toString());
                                setState(State.PARSEINTENT);
                                if (ActionUtil.isKnownAction(result.action)) {
                                    setState(State.PROCESSINTENT);
                                    listener.onAction(result);
                                } else {
                                    setState(State.PROCESSINTENT);
                                    listener.onAction(result);
                                }
                            } else {
                                // A null result or a missing action is turned into a generic
                                // exception action whose prompt asks the user to try again later,
                                // the same result the network-failure and empty-text paths
                                // produce.
                                setState(State.PROCESSINTENT);
                                ActionResult actionResult = new ActionResult();
                                actionResult.action = "exception";
                                actionResult.actionSkipTts = "好像出问题了，请稍后再试";
                                listener.onAction(actionResult);
                            }
                        }
                        
                        @Override
                        public void onFail(IOException e) {
                            setState(State.PROCESSINTENT);
                            ActionResult actionResult = new ActionResult();
                            actionResult.action = "exception";
                            actionResult.actionSkipTts = "好像出问题了，请稍后再试";
                            listener.onAction(actionResult);
                        }
                    });
        } else {
            // Empty recognized text never reaches the server and is reported at once as the
            // generic exception.
            setState(State.PROCESSINTENT);
            ActionResult actionResult = new ActionResult();
            actionResult.action = "exception";
            actionResult.actionSkipTts = "好像出问题了，请稍后再试";
            listener.onAction(actionResult);
        }
    }
    
    /**
     * 获取当前页面特殊属性
     */
    private String getPageProperty() {
        // Builds a JSON object string by hand for the main and navigation pages only; any other
        // page, or a null pageInfo, gives null, and onRecognized then leaves pageProperty unset.
        // On main_page with no end POI the result is "{}", which is non-empty and is still sent.
        // With only an end POI it is {"end_poi":{"base_info":{...}}}.
        if (pageInfo != null) {
            String curPage = pageInfo.getCurrentPage();
            if ("main_page".equals(curPage)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{");
                RpcPoiBaseInfo endPoi = pageInfo.getEndPoi();
                if (endPoi != null) {
                    stringBuilder.append("\"end_poi\"");
                    stringBuilder.append(":");
                    stringBuilder.append(poiToJson(endPoi));
                }
                stringBuilder.append("}");
                return stringBuilder.toString();
            } else if ("navi_page".equals(curPage)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{");
                RpcPoiBaseInfo endPoi = pageInfo.getEndPoi();
                if (endPoi != null) {
                    stringBuilder.append("\"end_poi\"");
                    stringBuilder.append(":");
                    stringBuilder.append(poiToJson(endPoi));
                }
                // Start and way points get their leading comma here, since end_poi, when present,
                // is written first.
                RpcPoiBaseInfo startPoi = pageInfo.getStartPoi();
                if (startPoi != null) {
                    stringBuilder.append(",");
                    stringBuilder.append("\"start_poi\"");
                    stringBuilder.append(":");
                    stringBuilder.append(poiToJson(startPoi));
                }
                List<RpcPoiBaseInfo> wayPoints = pageInfo.getWayPoints();
                if (!CollectionUtils.isEmpty(wayPoints)) {
                    stringBuilder.append(",");
                    stringBuilder.append("\"way_poi\"");
                    stringBuilder.append(":");
                    stringBuilder.append(wayPointsToJson(wayPoints));
                }
                stringBuilder.append("}");
                return stringBuilder.toString();
            }
        }
        return null;
    }
    
    /**
     * Each POI is wrapped under a base_info key; city_id is turned into a string by concatenation,
     * so it is always sent as text, for example the number 1 becomes "1".
     */
    private String poiToJson(RpcPoiBaseInfo poi) {
        if (poi != null) {
            try {
                JSONObject baseInfoObject = new JSONObject();
                baseInfoObject.put("poi_id", poi.poi_id);
                baseInfoObject.put("displayname", poi.displayname);
                baseInfoObject.put("address", poi.address);
                baseInfoObject.put("addressAll", poi.addressAll);
                baseInfoObject.put("lat", poi.lat);
                baseInfoObject.put("lng", poi.lng);
                baseInfoObject.put("srctag", poi.srctag);
                baseInfoObject.put("city_id", poi.city_id + "");
                baseInfoObject.put("city_name", poi.city_name);
                
                JSONObject baseObject = new JSONObject();
                baseObject.put("base_info", baseInfoObject);
                return baseObject.toString();
            } catch (JSONException e) {
                AssistantLogger.getInstance().log(TAG, "getPointJsonString fail " + e.getMessage());
            }
        }
        return null;
    }
    
    /**
     * Way points are written as flat objects without the base_info wrapper, in list order, and
     * city_id stays numeric and is left out unless it is above zero, unlike poiToJson.
     */
    private String wayPointsToJson(List<RpcPoiBaseInfo> wayPoints) {
        if (!CollectionUtils.isEmpty(wayPoints)) {
            try {
                JSONArray jsonArray = new JSONArray();
                for (RpcPoiBaseInfo wayPoi : wayPoints) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("poi_id", wayPoi.poi_id);
                    jsonObject.put("displayname", wayPoi.displayname);
                    jsonObject.put("address", wayPoi.address);
                    jsonObject.put("addressAll", wayPoi.addressAll);
                    jsonObject.put("lat", wayPoi.lat);
                    jsonObject.put("lng", wayPoi.lng);
                    jsonObject.put("srctag", wayPoi.srctag);
                    if (wayPoi.city_id > 0) {
                        jsonObject.put("city_id", wayPoi.city_id);
                    }
                    jsonObject.put("city_name", wayPoi.city_name);
                    jsonArray.put(jsonObject);
                }
                return jsonArray.toString();
            } catch (JSONException e) {
                AssistantLogger.getInstance().log(TAG, "getWayPointsJsonString fail " + e.getMessage());
            }
        }
        return null;
    }
    
    /**
     * Only actionSkipTts is filled in, with the given message, and the action field keeps its
     * default; the listener must already be set.
     */
    public void executeException(int errorCode, String errorMessage) {
        setState(State.PROCESSINTENT);
        ActionResult actionResult = new ActionResult();
        actionResult.actionSkipTts = errorMessage;
        AssistantLogger.getInstance().log(TAG, "executeException result: " + actionResult.toString());
        listener.onAction(actionResult);
    }
    
    @Subscribe
    public void actionExecuteResult(ActionExecuteResultEvent event) {
        // Only logs the executed action; it does not change the state or the controller.
        if (event != null && event.result != null) {
            AssistantLogger.getInstance().log(TAG, "actionExecuteResult event: " + event.result.action);
        }
    }
    
    @Subscribe
    public void needRestart(NeedRestartEvent event) {
        // A NeedRestartEvent goes through restartVoiceAssistant, so it also needs the voice
        // callback that start stores.
        restartVoiceAssistant();
    }
    
    @Subscribe
    public void onRestartEvent(RestartVoiceAssistantEvent restartVoiceAssistantEvent) {
        // A RestartVoiceAssistantEvent is handled by cancelVoiceAssistant, which pauses the
        // controller, starts it again when listening was active, and cancels the engine.
        cancelVoiceAssistant();
    }
    
    /**
     * Replaces the config read by buildCommonParam and onRecognized for every later request.
     */
    public void setRequestConfig(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }
    
    /**
     * 获取引导泡泡
     *
     * @param callback 回调接口
     */
    public void fetchBubble(final BubbleCallback callback) {
        // 返回null代表获取失败
        if (callback != null) {
            // A cache hit calls the callback synchronously; on a miss the callback runs later,
            // from the HTTP listener.
            TextContent textContent = AssistantContentCache.getInstance().getBubbleContent();
            if (textContent != null) {
                callback.onBubble(textContent);
            } else {
                CommonParam param = buildCommonParam();
                AssistantApi.getInstance(context).requestBubbleContent(param, new IHttpListener<BubbleContent>() {
                    @Override
                    public void onSuccess(BubbleContent bubbleContent) {
                        Log.e("assist getBubbleContent", bubbleContent.toString());
                        
                        // All fetched texts are cached before one is picked, so later calls can
                        // take the synchronous cache path.
                        AssistantContentCache.getInstance().saveBubbleTexts(bubbleContent.texts);
                        
                        List<TextContent> texts = bubbleContent.texts;
                        if (!CollectionUtils.isEmpty(texts)) {
                            // Picks one text uniformly; with three texts nextInt(3) gives an index
                            // from 0 to 2. An empty list or a failed request gives the callback
                            // null.
                            Random random = new Random();
                            callback.onBubble(texts.get(random.nextInt(texts.size())));
                        } else {
                            callback.onBubble(null);
                        }
                    }
                    
                    @Override
                    public void onFail(IOException e) {
                        Log.e("assist BubbleContent", "fail");
                        callback.onBubble(null);
                    }
                });
            }
        }
    }
    
    /**
     * 获取待听写内容
     */
    public void requestReadyToListening() {
        // The final param keeps the page as it was when the request was built, so the texts are
        // saved under that page even if the user moves to another page before the response
        // arrives.
        final CommonParam param = buildCommonParam();
        AssistantApi.getInstance(context).requestListeningContent(param, new IHttpListener<ListeningContent>() {
            @Override
            public void onSuccess(ListeningContent listeningContent) {
                Log.e("assist ReadyToListening", listeningContent.toString() + " param.curPage=" + param.curPage);
                AssistantContentCache.getInstance().saveListeningTexts(param.curPage, listeningContent.texts);
            }
            
            @Override
            public void onFail(IOException e) {
                Log.e("assist ReadyToListening", "fail");
            }
        });
    }
    
    /**
     * pageInfo, driverInfo, orderIdProvider and requestConfig must all be non-null here, because
     * each is dereferenced directly.
     */
    private CommonParam buildCommonParam() {
        CommonParam param = new CommonParam();
        param.curPage = pageInfo.getCurrentPage();
        param.driverId = driverInfo.getDriverId();
        param.driverPhone = driverInfo.getDriverPhone();
        param.driverId = driverInfo.getDriverId();
        param.driverToken = driverInfo.getDriverToken();
        
        // orderId is set only when non-empty, so a driver without an order sends the field's
        // default.
        String orderId = orderIdProvider.getOrderId();
        if (!TextUtils.isEmpty(orderId)) {
            param.orderId = orderId;
        }
        
        DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
        if (location != null) {
            param.driverLocLat = location.getLatitude();
            param.driverLocLng = location.getLongitude();
        }
        
        // The product, access key and requester type come from the config given to start or
        // setRequestConfig.
        param.productid = this.requestConfig.productId;
        param.accKey = this.requestConfig.accKey;
        param.requesterType = this.requestConfig.requesterType;
        return param;
    }
    
    public String getGuideTip() {
        // The guide tip comes from a remote feature toggle; when the toggle is off, or its
        // guide_tip param is empty, the fixed fallback phrase at the end is returned.
        IToggle apolloToggle = Apollo.getToggle("map_navi_hmi_didi_assistant");
        if (apolloToggle.allow()) {
            final String guideTipStr = apolloToggle.getExperiment().getParam("guide_tip", "");
            if (!TextUtils.isEmpty(guideTipStr)) {
                // The pipe is escaped because split takes a regex, where a bare | means
                // alternation; "a|b|c" gives three tips and nextInt(3) picks an index from 0 to 2.
                // A param of just "|" splits to a zero-length array, so the emptiness check keeps
                // nextInt(0), which would throw, from being reached.
                String[] guideTipArr = guideTipStr.split("\\|");
                if (!CollectionUtils.isEmpty(guideTipArr)) {
                    Random random = new Random();
                    return guideTipArr[random.nextInt(guideTipArr.length)];
                }
            }
        }
        return "在呢";
    }
}
