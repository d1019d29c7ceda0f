/*
 * Holds one shared manager that prepares on-device detection models, runs frame detection through
 * an AlgDetector, and routes results and events to registered listeners. init stores the
 * application context and copies any bundled model that is missing locally or whose MD5 differs.
 * initDetector must come after init, because it uses that stored context and the same private
 * directory. detect and detectFrame return null until a detector exists and its init succeeded.
 * The finishing paths pass a JSON or result object to the matching listener, and most of them
 * refresh the stored device info or stop sensor collection.
 */
package com.didi.safety.god.manager;

import android.content.Context;

import com.didi.greatwall.core.ComponentBridge;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.safety.god.http.EventReporter;
import com.didi.safety.god.http.SafetyCallback;
import com.didi.safety.god.http.SafetyHttp;
import com.didi.safety.god.util.DebugLog;
import com.didi.safety.god.ui.style.PageStyle;
import com.didi.safety.god.ui.style.StyleConfig;
import com.didi.safety.god2020.DoorGod2020Manager;
import com.didi.safety.shannon.sdk.callback.ShannonResult;
import com.didi.safety.shannon.sdk.callback.ShannonResultListener;
import com.didi.sdk.util.FileUtil;
import com.didi.sec.algo.AlgDetector;
import com.didi.sec.algo.DetectionResult;
import com.didichuxing.dfbasesdk.device.DeviceInfoCollector;
import com.didichuxing.dfbasesdk.sensor.SensorCollector;
import com.didichuxing.dfbasesdk.utils.DeviceInfoStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoorGodManager {
	private static final String MODELS_DIR_NAME = "door_models";
	public static final String TEMP_DIR_NAME = "DoorGodTempDir";

	/**
	 * Created lazily by getInstance and cleared by release, so a later getInstance builds a fresh
	 * manager with no listeners, config or detector.
	 */
	private static DoorGodManager instance;
	private DoorGodConfig config;
	private String modelAllInFile = "model-all-in.bin";
	private AlgDetector detector;
	private Context context;
	/**
	 * Set only from the result of AlgDetector.init; detect and detectFrame refuse to run while it
	 * is false.
	 */
	private boolean initialized;
	/**
	 * Holds the last value read by fetchModelVersion and stays 0 until a fetch runs with a
	 * detector present.
	 */
	private long modelVersion;
	private String modelPath;
	private SafetyCallback httpCallback;
	private ShannonResultListener shannonListener;
	private CallbackFunction callback;
	private CallbackFunction jsCallback;
	public static final int CODE_103 = 103;
	public static final int CODE_106 = 106;
	public static final int CODE_107 = 107;
	public static final int CODE_105 = 105;
	public static final int CODE_100 = 100;
	public static final int CODE_104 = 104;
	public static final int CODE_3 = 3;
	public static final int CODE_110 = 110;
	public static final int CODE_111 = 111;
	public static final int CODE_108 = 108;
	public static final int CODE_101 = 101;
	public static final int CODE_2 = 2;
	public static final int CODE_113 = 113;
	public static final int CODE_100000 = 100000;
	public static final int CODE_1 = 1;
	public static final int CODE_109 = 109;

	public static final int CODE_102 = 102;

	private String modelName;
	/**
	 * Each asset name is paired by index with the expected MD5 in MODEL_HASHES, so both arrays
	 * must keep the same length and order, or checkModels compares against the wrong digest or
	 * indexes past the end.
	 */
	private final static String[] MODEL_FILES = {"door.detection.all.bin",
			"door.quality.all.bin", "door.car_outlook.all.bin", "door.screen.all.bin", "door.didimark.bin"};
	private final static String[] MODEL_HASHES = {"9e86f950c222c211eba1239b9380859a",
			"1b0f9c8e3673b834170fff139a0989d8", "72ecd1b42e2d13a0de195656ad6cb37f","8b83194c523af1f29c4affaccad3c1bc", "e29e1b7989cddc7ea867b5c7261d67d7"};
	private String version;

	public void setHttpCallback(SafetyCallback httpCallback) {
		this.httpCallback = httpCallback;
	}

	public void setEnabled(boolean enabled) {
		if (httpCallback != null) {
			httpCallback.setEnabled(enabled);
		}
	}

	public void setVisible(boolean visible) {
		if (httpCallback != null) {
			httpCallback.setVisible(visible);
		}
	}

	/**
	 * Changes the caller's map in place: the timestamp and the optional a3 value go in first, then
	 * putAll with the SafetyHttp params overwrites any key of the same name, and the callback adds
	 * its own entries last.
	 */
	public void addParams(Map<String, Object> params) {
		params.put("time", System.currentTimeMillis());
		if (A3Provider.isEnabled()) {
			params.put("a3", A3Provider.getA3());
		}

		params.putAll(SafetyHttp.getParams());
		if (httpCallback != null) {
			httpCallback.addParams(params);
		}
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	private DoorGodManager() {

	}

	public static synchronized DoorGodManager getInstance() {
		if (instance == null) {
			instance = new DoorGodManager();
		}

		return instance;
	}

	public void track(String phone, String scene, String keeperId, String teamId) {

	}

	/**
	 * Sends a JSON object that holds only keeperId, set to an empty string when SafetyHttp has
	 * none; if building the JSON throws, code 4 is sent instead.
	 */
	public void reportEvent(int code) {
		JSONObject jsonObject = new JSONObject();

		try {
			Object keeperId = SafetyHttp.getParams().get("keeperId");
			jsonObject.put("keeperId", keeperId == null ? "" : keeperId.toString());
			ComponentBridge.getInstance().notifyResult("DOORGOD", code, jsonObject);
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
			ComponentBridge.getInstance().notifyResult("DOORGOD", 4, jsonObject);
		}
	}

	/**
	 * Works like the single-argument form but writes keeperId into the caller's ext object, so ext
	 * is changed in place.
	 */
	public void reportEvent(int code, JSONObject ext) {
		try {
			Object keeperId = SafetyHttp.getParams().get("keeperId");
			ext.put("keeperId", keeperId == null ? "" : keeperId.toString());
			ComponentBridge.getInstance().notifyResult("DOORGOD", code, ext);
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
			ComponentBridge.getInstance().notifyResult("DOORGOD", 4, ext);
		}
	}

	/**
	 * Keeps the application context rather than the passed one, and copies the models
	 * synchronously on the calling thread.
	 */
	public synchronized void init(Context context) {
		this.context = context.getApplicationContext();

		checkModels(context);
	}

	/**
	 * Requires init first, because context is dereferenced here and is null before init. An
	 * existing detector is reused, but its init runs again on every call and overwrites
	 * initialized.
	 */
	public void initDetector() {
		if (this.detector == null) {
			this.detector = new AlgDetector();
		}

		File dir = context.getDir(MODELS_DIR_NAME, Context.MODE_PRIVATE);
		initialized = detector.init(dir.getAbsolutePath());

		DebugLog.d("AlgDetector init ok? " + initialized);
	}

	public boolean isInitialized() {
		return initialized;
	}

	public long getModelVersion() {
		return modelVersion;
	}

	/**
	 * Reads version slot 0; without a detector it returns the cached value.
	 */
	public long fetchModelVersion() {
		if (detector != null) {
			modelVersion = detector.GetModelVersion(0);
		}

		return modelVersion;
	}

	/**
	 * Reads slot 1, and stores modelPath even when no detector exists.
	 */
	public long fetchModelVersion(String modelPath) {
		if (detector != null) {
			modelVersion = detector.GetModelVersion(1);
		}

		this.modelPath = modelPath;
		return modelVersion;
	}

	/**
	 * In the PREVIEW version, event code 2 is reported first; the JS callback then receives an
	 * empty JSON object after the device info is refreshed.
	 */
	public void quit() {
		if ("PREVIEW".equals(getInstance().getVersion())) {
			getInstance().reportEvent(2);
		}

		if (jsCallback != null) {
			if (context != null) {
				setupDeviceInfo(context);
			}

			jsCallback.onCallBack(new JSONObject());
		}
	}

	/**
	 * Uninitialises the detector and drops the singleton, so the next getInstance starts from a
	 * new object.
	 */
	public void release() {
		if (detector != null) {
			detector.uninit();
		}

		instance = null;
	}

	// Copies a bundled model from assets when the local copy is missing or its MD5 differs.
	private void checkModels(Context context) {
		File dir = context.getDir(MODELS_DIR_NAME, Context.MODE_PRIVATE);

		for (int i = 0; i < MODEL_FILES.length; i++) {
			String modelFile = MODEL_FILES[i];
			File file = new File(dir, modelFile);
			// A file that is missing or mismatched is copied over from assets; a failed copy is
			// only logged, and the loop moves on to the next model.
			if (!file.exists() || !MODEL_HASHES[i]
					.equals(FileUtil.getFileMd5(file))) {
				extractAsset(context, modelFile, file);
			}
		}
	}

	private void extractAsset(Context context, String modelFile, File file) {
		try {
			// Any failure to open the asset or write the file is printed and swallowed, so the
			// caller cannot tell that the copy failed.
			FileUtil.copyStream(context.getAssets().open(modelFile), new FileOutputStream(file));
			DebugLog.i("unzip file " + modelFile + " success, local path = " + file.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns 0 when no detector exists; otherwise it returns the detector's result unchanged.
	 */
	public int addWaterMark(byte[] image, int width, int height, byte[] dataWaterMark, int waterMarkSize) {
		if (detector != null) {
			return detector.addWaterMark(image, width, height, dataWaterMark, waterMarkSize);
		}

		return 0;
	}

	public DetectionResult detect(byte[] data, int width, int height) {
		if (detector != null) {
			// The frame must be a complete YUV420 buffer (1.5 bytes per pixel).
			double dataLen = width * height * 1.5;

			if (dataLen == data.length && initialized) {
				return detector.detect(data, width, height);
			}
		}

		return null;
	}

	/**
	 * Unlike detect, this checks no buffer length before handing the frame to the detector.
	 */
	public DetectionResult detectFrame(byte[] data, int width, int height) {
		if (detector != null && initialized) {
			return detector.detectFrame(data, width, height);
		}

		return null;
	}

	public AlgDetector getDetector() {
		return detector;
	}

	/**
	 * Also forwarded to DoorGod2020Manager, so both flows deliver to the same callback.
	 */
	public void setResultCallback(CallbackFunction resultCallback) {
		this.callback = resultCallback;
		DoorGod2020Manager.setResultCallback(resultCallback);
	}

	public void setShannonListener(ShannonResultListener shannonListener) {
		this.shannonListener = shannonListener;
	}

	public void setJsCallback(CallbackFunction jsCallback) {
		this.jsCallback = jsCallback;
	}

	/**
	 * Reports a CALLBACK event with the code, errMsg and full JSON text, then invokes the
	 * callback. The device info refresh and the sensor stop still run when no callback is set. A
	 * null json skips the optional params but is still passed to the callback.
	 */
	public void quitAndCallback(JSONObject json) {
		DebugLog.d("quitAndCallback, json===" + json);
		if (callback != null) {
			Map<String, Object> params = new HashMap<>();
			params.put("cmd", "CALLBACK");
			if (json != null) {
				if (json.has("code")) {
					params.put("code", json.optInt("code"));
				}

				if (json.has("message")) {
					params.put("errMsg", json.optString("message"));
				}

				params.put("params", json.toString());
			}

			EventReporter.report(params);
			callback.onCallBack(json);
		}

		if (context != null) {
			setupDeviceInfo(context);
		}

		SensorCollector.stop();
	}

	/**
	 * Same as quitAndCallback, except that the full JSON text is left out of the reported event.
	 */
	public void quitAndCallbackWithoutParams(JSONObject json) {
		DebugLog.d("quitAndCallback, json===" + json);
		if (callback != null) {
			Map<String, Object> params = new HashMap<>();
			params.put("cmd", "CALLBACK");
			if (json != null) {
				if (json.has("code")) {
					params.put("code", json.optInt("code"));
				}

				if (json.has("message")) {
					params.put("errMsg", json.optString("message"));
				}

			}

			EventReporter.report(params);
			callback.onCallBack(json);
		}

		if (context != null) {
			setupDeviceInfo(context);
		}

		SensorCollector.stop();
	}

	/**
	 * If a put throws, the error is logged and the partly built JSON is still sent through
	 * quitAndCallback.
	 */
	public void callbackError(int code, String message) {
		JSONObject json = new JSONObject();
		try {
			json.put("code", code);
			json.put("message", message);
		} catch (Exception e) {
			DebugLog.e(e);
		}

		quitAndCallback(json);
	}

	/**
	 * A non-null fieldNames list is added as result.fieldMiss; for the names a and b the JSON
	 * becomes code, message and result with fieldMiss set to the array of a and b.
	 */
	public void callbackError(int code, String message, String[] fieldNames) {
		JSONObject json = new JSONObject();
		try {
			json.put("code", code);
			json.put("message", message);
			if (fieldNames != null) {
				JSONObject jsonObject = new JSONObject();
				JSONArray jsonArray = new JSONArray();
				for(String name : fieldNames) {
					jsonArray.put(name);
				}

				jsonObject.put("fieldMiss", jsonArray);
				json.put("result", jsonObject);
			}
		} catch (Exception e) {
			DebugLog.e(e);
		}

		quitAndCallback(json);
	}

	/**
	 * Any exception from the setters is logged, and the result is sent anyway.
	 */
	public void reportShannon(int code, String message) {
		ShannonResult shannonResult = new ShannonResult();
		try {
			shannonResult.setCode(code);
			shannonResult.setMessage(message);
		} catch (Exception e) {
			DebugLog.e(e);
		}
		
		sendShannonResult(shannonResult);
	}
	
	public void reportShannon(int code, String message, JSONObject data) {
		ShannonResult shannonResult = new ShannonResult();
		try {
			shannonResult.setCode(code);
			shannonResult.setMessage(message);
			shannonResult.setData(data);
		} catch (Exception e) {
			DebugLog.e(e);
		}
		
		sendShannonResult(shannonResult);
	}

	/**
	 * Sensor collection stops even when no listener is set.
	 */
	public void sendShannonResult(ShannonResult result) {
		if (shannonListener != null) {
			shannonListener.onResult(result);
		}

		SensorCollector.stop();
	}

	public void setConfig(DoorGodConfig config) {
		this.config = config;
	}

	/**
	 * Creates a default config lazily, so callers never receive null, even after setConfig(null).
	 */
	public DoorGodConfig getConfig() {
		if (config == null) {
			config = new DoorGodConfig();
		}

		return config;
	}
	
	public void setupDeviceInfo(Context context) {
		DeviceInfoStore.setDeviceInfo(DeviceInfoCollector.collect(context));
	}

	/**
	 * Mutable settings holder; fields without an initializer start at Java's zero, false or null.
	 */
	public static class DoorGodConfig {
		public float alignTolerance = 0.5f;
		public boolean useFrontCamera;
		public StyleConfig uiStyle;
		public PageStyle firstPageStyle;
		public PageStyle secondPageStyle;
		public PageStyle thirdPageStyle;
		public int retryCount = 2;
		public float minFaceRatio;
		public float confidence;
		public float maxFaceRatio;
		public float blurThreshold;
		public float brightnessLow;
		public float lightThreshold;
		public float angleLimit;
		public int imageQuality = 3;
		public boolean enableVoice;
		public boolean showTips;
		public boolean showGuide;
		public int frameLimit = 30;
		public float frameRate;
		public int captureDelayMs = 1000;
		public float stepDelay;
		public int jpegQuality = 25;
		public int timeoutMs = 2000;
		public long totalTimeoutMs = 5000;
		public int intervalMs = 1000;
		public boolean autoCapture = false;
		public float threshold;
		public double offsetX = 0.0;
		public double offsetY = 0.0;
		public boolean flipImage = false;
		public int orientation = -2;
		public boolean autoFocus = true;
		public boolean autoExposure = true;
		public float timeoutScale;
		public double zoomX = 1;
		public double zoomY = 1;
		public double zoomLevel = 1;
		public boolean playSound;
		public String language;
		public int minFrames = 0;
		public int maxFrames = 1;
		public boolean debugMode;
	}
}
