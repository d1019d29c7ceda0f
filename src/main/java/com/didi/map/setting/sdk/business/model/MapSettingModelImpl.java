/*
 * Syncs a driver's map navigation settings with the server over protobuf POST requests.
 * requestSetting fetches the server copy and compares its conf version with the locally stored
 * one, then either saves the server copy or pushes the local one. pushSetting uploads settings and
 * records the version the server returns. Both build the same Request envelope through
 * buildRequest and fill its ConfInfo through fillConfInfo, which maps stored ints and strings to
 * protobuf enums. Calls are enqueued, so each method returns before its response is handled, and
 * the two can trigger each other from their callbacks.
 */
package com.didi.map.setting.sdk.business.model;

import android.content.Context;
import android.util.Log;

import com.didi.map.certificateencryption.CertificateHelper;
import com.didi.map.setting.sdk.MapSettingStore;
import com.didi.map.setting.sdk.SettingErrorReporter;
import com.didi.map.setting.sdk.SettingLogger;
import com.didi.map.setting.sdk.SettingProvider;
import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.MapSettingUrls;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.pb.ConfInfo;
import com.didi.map.setting.sdk.business.pb.NaviType;
import com.didi.map.setting.sdk.business.pb.NightMode;
import com.didi.map.setting.sdk.business.pb.Request;
import com.didi.map.setting.sdk.business.pb.Response;
import com.didi.map.setting.sdk.business.pb.ViewMode;
import com.didichuxing.foundation.io.ByteArrayDeserializer;
import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpc;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.squareup.wire.Wire;

import java.io.IOException;

public class MapSettingModelImpl extends BaseMapSettingModel implements MapSettingModel {

    private static final String TAG = "SettingModel ";

    public MapSettingModelImpl(Context context) {
        super(context);
    }

    @Override
    public void requestSetting(final SettingProvider provider, final MapSettingDriverInfo driverInfo) {
        SettingLogger.log(TAG, "requestSettingData begin");
        // The envelope carries the local conf version, so the server sees which version this
        // device holds.
        Request.Builder builder = buildRequest(driverInfo);
        // Sends the provider's saved setting for this driver, or its default setting when none is
        // saved.
        builder.confInfo(buildConfInfo(driverInfo.getDriverId(), provider));

        HttpRpcRequest.Builder requestBuilder = new HttpRpcRequest.Builder();
        // The body is the protobuf encoding of the Request, posted to fetchUrl with the protobuf
        // MIME type.
        requestBuilder.setUrl(MapSettingUrls.fetchUrl)
                .setMethod(HttpMethod.POST, HttpBody.create(MimeType.PROTOBUF, builder.build().toByteArray()));

        // For each call, a new client is derived from the shared one and passed through
        // CertificateHelper.apply. enqueue returns at once, and the callback below handles the
        // outcome.
        CertificateHelper.apply(this.httpRpc.newBuilder())
                .build()
                .newRpc(requestBuilder.build())
                .enqueue(new HttpRpc.Callback() {

            @Override
            public void onFailure(Object o, IOException e) {
                // A failed fetch is only logged; no error is reported and nothing is retried.
                handleFailure((HttpRpcRequest) o, e);
            }

            @Override
            public void onSuccess(Object o) {
                handleSuccess((HttpRpcResponse) o);
            }

            public void handleSuccess(HttpRpcResponse response) {
                SettingLogger.log(TAG, "requestSettingData onSuccess");
                try {
                    // The body is read fully into bytes and parsed with Wire. A null byte array or
                    // a null parse result ends handling without a log line. An IOException is
                    // logged and reported under "getSetting".
                    byte[] data = new ByteArrayDeserializer().deserialize(response.getBody().getContent());
                    if (data != null) {
                        Response pbResponse = new Wire().parseFrom(data, Response.class);
                        if (pbResponse != null) {
                            SettingLogger.log(TAG, "update version code is " + pbResponse.confVersion);
                            // When an error code is present, handling stops and local state is
                            // left untouched.
                            if (pbResponse.errCode != null) {
                                SettingLogger.log(TAG, "response " + pbResponse.errCode);
                            } else {

                                // Versions are compared with getLocalConfVersion, which yields 0
                                // when nothing is stored. Example: server 5 with local 3 saves the
                                // server copy; server 3 with local 3 falls to the last branch.
                                if (pbResponse.confVersion == 0) {
                                    SettingLogger.log(TAG, "response response.confVersion == 0");
                                    //服务端版本为0时，主动上报本地配置
                                    pushSetting(provider, driverInfo, null);
                                } else if (pbResponse.confVersion > getLocalConfVersion()) {
                                    SettingLogger.log(TAG, "response.confVersion is bigger " + pbResponse.confVersion + " the local version is " + getLocalConfVersion());

                                    //服务端版本高于本地时，应用服务端配置并保存到本地
                                    provider.saveSetting(driverInfo.getDriverId(), pbResponse);
                                    // The provider and MapSettingStore both receive the server
                                    // copy, so the stored confVersion becomes the server's and a
                                    // later fetch sees them as equal.
                                    MapSettingStore.getInstance(context).saveSettingData(provider.buildSettingData(pbResponse.confInfo, pbResponse.confVersion));
                                } else if (pbResponse.confVersion <= getLocalConfVersion()) {
                                    SettingLogger.log(TAG, "response.confVersion is smaller " + pbResponse.confVersion + " the local version is " + getLocalConfVersion());
                                    //服务端版本不高于本地时，若本地未上报成功则同步至服务端
                                    if (!isUploadSuccess()) {
                                        // Pushes only when stored data exists and is flagged as
                                        // not uploaded. With no stored data, isUploadSuccess
                                        // reports true and nothing is sent.
                                        pushSetting(provider, driverInfo, null);
                                    }
                                    // The server copy is adopted even when it is not newer,
                                    // provided the provider holds no setting for this driver.
                                    if (provider.getSetting(driverInfo.getDriverId()) == null) {
                                        provider.saveSetting(driverInfo.getDriverId(), pbResponse);
                                        MapSettingStore.getInstance(context).saveSettingData(provider.buildSettingData(pbResponse.confInfo, pbResponse.confVersion));
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    SettingLogger.log(TAG, "requestSettingData IOException, e:" + e.getMessage());
                    SettingErrorReporter.report("getSetting", 1);
                    e.printStackTrace();
                }
            }

            public void handleFailure(HttpRpcRequest call, IOException e) {
                SettingLogger.log(TAG, "requestSettingData onFailure, e:" + e.getMessage());
            }
        });
    }

    /**
     * Builds the envelope shared by fetch and push. driverId must parse as a long, or Long.valueOf
     * throws NumberFormatException before any request is sent. The idempotence key joins the
     * driver id and the current millis as text: driver "42" at time 1000 gives "421000". Phone is
     * always sent empty, whatever the driver info holds.
     */
    private Request.Builder buildRequest(MapSettingDriverInfo driverInfo) {
        Request.Builder builder = new Request.Builder()
                .driverId(Long.valueOf(driverInfo.getDriverId()))
                .bizType(driverInfo.getBizType())
                .confVersion(getLocalConfVersion())
                .version(driverInfo.getAppVersion())
                .timestamp(System.currentTimeMillis())
                .idempotence(String.valueOf(driverInfo.getDriverId() + System.currentTimeMillis()))
                .token(driverInfo.getToken())
                .phone("");

        return builder;
    }

    /**
     * Reads MapSettingStore on every call and returns 0 when nothing is stored, so any positive
     * server version counts as newer.
     */
    private long getLocalConfVersion() {
        MapSettingData data = MapSettingStore.getInstance(context).getSettingData();
        if (data != null) {
            return data.confVersion;
        }

        return 0;
    }

    /**
     * Returns true when nothing is stored, so missing data never triggers a push from
     * requestSetting's last branch.
     */
    private boolean isUploadSuccess() {
        MapSettingData data = MapSettingStore.getInstance(context).getSettingData();
        if (data != null) {
            return data.isUploadSuccess;
        }

        return true;
    }

    /**
     * Builds a ConfInfo from an explicit setting; a null setting yields an empty ConfInfo because
     * fillConfInfo skips it.
     */
    private ConfInfo buildConfInfo(MapSettingData setting) {
        final ConfInfo.Builder builder = new ConfInfo.Builder();
        fillConfInfo(setting, builder);
        return builder.build();
    }

    /**
     * Prefers the provider's saved setting for the driver and falls back to its default. With a
     * null provider, the ConfInfo is left empty.
     */
    private ConfInfo buildConfInfo(String driverId, SettingProvider provider) {
        final ConfInfo.Builder builder = new ConfInfo.Builder();
        if (provider != null) {
            MapSettingData setting = provider.getSetting(driverId);
            if (setting == null) {
                setting = provider.getDefaultSetting();
            }
            fillConfInfo(setting, builder);
        }

        return builder.build();
    }

    @Override
    public void pushSetting(SettingProvider provider, final MapSettingDriverInfo driverInfo, MapSettingData setting) {
        SettingLogger.log(TAG, "pushSettingData begin");
        Request.Builder builder = buildRequest(driverInfo);
        if (setting == null) {
            builder.confInfo(buildConfInfo(driverInfo.getDriverId(), provider));
        } else {
            builder.confInfo(buildConfInfo(setting));
            // Logged at error level through android.util.Log, unlike the other messages, which go
            // through SettingLogger.
            Log.e("before push version", "  code is " + setting.confVersion);
        }
        HttpRpcRequest.Builder requestBuilder = new HttpRpcRequest.Builder();
        // Same envelope and transport as requestSetting, but sent to updateUrl.
        requestBuilder.setUrl(MapSettingUrls.updateUrl)
                .setMethod(HttpMethod.POST, HttpBody.create(MimeType.PROTOBUF, builder.build().toByteArray()));

        CertificateHelper.apply(this.httpRpc.newBuilder())
                .build()
                .newRpc(requestBuilder.build())
                .enqueue(new HttpRpc.Callback() {

            @Override
            public void onFailure(Object o, IOException e) {
                handleFailure((HttpRpcRequest) o, e);
            }

            @Override
            public void onSuccess(Object o) {
                handleSuccess((HttpRpcResponse) o);
            }

            public void handleSuccess(HttpRpcResponse response) {
                SettingLogger.log(TAG, "pushSettingData onSuccess");
                try {
                    byte[] data = new ByteArrayDeserializer().deserialize(response.getBody().getContent());
                    if (data != null) {
                        Response pbResponse = new Wire().parseFrom(data, Response.class);
                        if (pbResponse != null) {
                            // Any error code skips the version update below. Only 10003 starts a
                            // new fetch, and that fetch may in turn push again.
                            if (pbResponse.errCode != null) {
                                SettingLogger.log(TAG, "pushSettingData response.errCode " + pbResponse.errCode);
                                //错误码10003时重新拉取服务端配置
                                if (pbResponse.errCode == 10003) {
                                    requestSetting(provider, driverInfo);
                                }
                            } else {
                                SettingLogger.log(TAG, "pushSettingData  onSuccess push version code is " + pbResponse.confVersion);
                                // On success, the server's version goes to the provider first,
                                // whether or not the store holds data.
                                provider.updateConfVersion(driverInfo.getDriverId(), pbResponse.confVersion);

                                MapSettingData settingData = MapSettingStore.getInstance(context).getSettingData();
                                // With no stored data, only the provider learns the new version.
                                // updateVersion with true marks the stored copy as uploaded, so
                                // requestSetting's later check does not push it again.
                                if (settingData != null) {
                                    settingData.updateVersion(pbResponse.confVersion, true);
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // Parse errors here are logged but not reported, unlike a transport failure,
                    // which reports "pushSetting".
                    SettingLogger.log(TAG, "pushSettingData onSuccess, e:" + e.getMessage());
                    e.printStackTrace();
                }
            }

            public void handleFailure(HttpRpcRequest call, IOException e) {
                SettingLogger.log(TAG, "pushSettingData onFailure, e:" + e.getMessage());

                SettingErrorReporter.report("pushSetting", 1);
            }
        });
    }

    /**
     * Copies the setting's fields into the builder, with the current time as timestamp. A null
     * builder or setting leaves the builder unchanged. Int and string fields pass through the to*
     * converters, so unlisted values get a fallback enum.
     */
    private void fillConfInfo(MapSettingData setting, ConfInfo.Builder builder) {
        if ((builder != null) && (setting != null)) {
            builder.timestamp(System.currentTimeMillis())
                    .naviType(toNaviType(setting.naviType))
                    .autoNavi(setting.autoNav)
                    .tripAutoNavi(setting.tripAutoNav)
                    .nightmode(toNightMode(setting.nightMode))
                    .viewMode(toViewMode(setting.viewModel))
                    .traffic(setting.traffic)
                    .dstGuideLine(setting.dstGuideLine)
                    .broadcast(setting.broadCast)
                    .lightColumn(setting.lightColumn)
                    .mjoNavi(setting.mjoNavi)
                    .voiceAssist(setting.voiceAssist);
        }
    }

    /**
     * 1, 2 and 3 map to Auto, DayOnly and NightOnly; any other value, including 0, falls back to
     * Auto.
     */
    private NightMode toNightMode(int mode) {

        switch (mode) {
            case 1:
                return NightMode.Auto;
            case 2:
                return NightMode.DayOnly;
            case 3:
                return NightMode.NightOnly;
            default:
                return NightMode.Auto;
        }

    }

    /**
     * 1 maps to FollowCar and 2 to North; every other value also yields FollowCar.
     */
    private ViewMode toViewMode(int viewModel) {

        switch (viewModel) {
            case 1:
                return ViewMode.FollowCar;
            case 2:
                return ViewMode.North;
            default:
                ;
        }

        return ViewMode.FollowCar;
    }

    /**
     * Maps the selected navigation app, stored as "local" or as an Android package name, to its
     * NaviType. An unrecognized name gives NaviType.Unknown.
     */
    private NaviType toNaviType(String type) {
        switch (type) {
            case "local":
                return NaviType.NativeMap;
            case "com.autonavi.minimap":
                return NaviType.GaodeMap;

            case "com.baidu.BaiduMap":
                return NaviType.BaiduMap;

            case "com.autonavi.xmgd.navigator":
                return NaviType.GaodeNavi;

            case "com.baidu.navi":
                return NaviType.BaiduNavi;

            default:
                return NaviType.Unknown;
        }
    }

}
