/*
 * Looks up passengers' current locations from a remote service and writes them onto the passed-in
 * PassengerInfo objects. getPassengerLocation turns the list into a protobuf UserLocationReq,
 * POSTs it through a client derived from the inherited rpc, and hands a callback to enqueue. The
 * response callbacks decode a UserLocationRes with Wire, copy each matching location onto its
 * passenger, and pass the stored list to the caller on network failure, on success and on decode
 * errors. The list is kept in the passengers field between the request and its response.
 */
package com.didi.nav.sdk.driver.psglocation.model;

import android.content.Context;
import android.text.TextUtils;

import com.didi.common.navigation.data.NavLocation;
import com.didi.map.certificateencryption.CertificateEncryption;
import com.didi.nav.sdk.NavSdkConfig;
import com.didi.nav.sdk.common.NavUserConfig;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.driver.psglocation.pb.LocationSource;
import com.didi.nav.sdk.driver.psglocation.pb.UserInfo;
import com.didi.nav.sdk.driver.psglocation.pb.UserLocation;
import com.didi.nav.sdk.driver.psglocation.pb.UserLocationReq;
import com.didi.nav.sdk.driver.psglocation.pb.UserLocationRes;
import com.didi.nav.sdk.driver.utils.DriverUrlRpcInterceptor;
import com.didi.nav.sdk.driver.utils.NavTrace;
import com.didichuxing.foundation.io.ByteArrayDeserializer;
import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpc;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds no client of its own; the per-call client is built from the rpc field that RpcModel sets
 * up.
 */
public class PsgLocationModel extends RpcModel implements LocationModel {

    private static final String TAG = "PsgLocationModel";

    /**
     * Replaced by each call that gets past the input checks and read later by the response
     * callbacks, so a pending response updates and returns whatever list the most recent call
     * stored.
     */
    private List<PassengerInfo> passengers;

    public PsgLocationModel(Context context) {
        super(context);
    }

    @Override
    public void getPassengerLocation(List<PassengerInfo> list, final Callback callback) {
        // A null or empty list, or a null callback, ends the call silently; the callback is never
        // invoked in these cases.
        if (list == null || list.size() == 0) {
            return;
        }
        if (callback == null) {
            return;
        }
        passengers = list;
        UserLocationReq.Builder builder = new UserLocationReq.Builder();

        List<UserInfo> reqUsers = new ArrayList<>();
        // Each passenger becomes one UserInfo with order id, driver id, numeric passenger id and
        // product id; Long.valueOf throws NumberFormatException to the caller for a non-numeric id
        // such as "12a".
        for (PassengerInfo passenger : list) {
            UserInfo reqUser = new UserInfo(passenger.getOrderId(),
                    NavUserConfig.getInstance().getDriverId(),
                    Long.valueOf(passenger.getPassengerId()),
                    NavUserConfig.getInstance().getProductId());
            NavLog
                    .log(TAG, "getPassengerLocation,id:" + passenger.getPassengerId() + ",oid:" + passenger.getOrderId());
            reqUsers.add(reqUser);
        }

        builder.users(reqUsers);
        // With no token the request is not sent and the callback is not called, even though
        // passengers has already been replaced above.
        String token = NavUserConfig.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.token(NavUserConfig.getInstance().getToken());
        } else {
            NavLog.log(TAG, "getPassengerLocation token is null " + NavUserConfig.getInstance().getToken());

            return;
        }

        final UserLocationReq req = builder.build();
        HttpRpcRequest.Builder b = new HttpRpcRequest.Builder();
        // The body is the serialized protobuf request, sent as an octet stream to the URL
        // configured in NavSdkConfig.
        b.setUrl(NavSdkConfig.getInstance().getUserLocationUrl())
                .setMethod(HttpMethod.POST, HttpBody.create(
                        MimeType.OCTET_STREAM, req.toByteArray()));

        // A fresh client is built from the shared rpc on every call, configured for certificate
        // encryption and given DriverUrlRpcInterceptor before the request is enqueued.
        HttpRpcClient.Builder rpcBuilder = CertificateEncryption
                .configure(rpc.newBuilder());

        rpcBuilder.addInterceptor(new DriverUrlRpcInterceptor());
        rpcBuilder.build().newRpc(b.build()).enqueue(new HttpRpc.Callback() {

            @Override
            public void onFailure(HttpRpcRequest request, IOException e) {
                // On a transport failure the list goes back with the locations it already had, and
                // error code 1 is reported.
                NavLog.log(TAG, "getPassengerLocation,onFailure ");
                if (callback != null) {
                    callback.onResult(passengers);
                }

                NavTrace.reportError("userlocation", 1);
            }

            @Override
            public void onSuccess(HttpRpcResponse response) {


                NavLog.log(TAG, "getPassengerLocation,onSuccess ");
                try {
                    Wire wire = new Wire();
                    // The whole body is read into bytes and decoded as UserLocationRes; a
                    // malformed body throws and ends up in the catch below.
                    byte[] bytes = new ByteArrayDeserializer().deserialize(response.getEntity().getContent());
                    UserLocationRes res = wire.parseFrom(bytes, UserLocationRes.class);

                    if (res == null) {
                        NavLog.log(TAG, "getPassengerLocation,onSuccess, res == null");
                    } else {
                        NavLog.log(TAG, "getPassengerLocation,onSuccess msg:+" + res.msg + ", ret:" + res.ret);
                    }

                    // Matching runs only when the response has at least one location entry;
                    // otherwise control falls through to the unchanged-list callback further down.
                    if (res != null && res.userLocations != null && res.userLocations.size() > 0) {
                        int matchCount = 0;
                        synchronized (passengers) {
                            if (passengers != null || passengers.size() > 0) {
                                // Attach each successfully returned location to the passenger with the same id
                                for (PassengerInfo passenger : passengers) {
                                    for (UserLocation user : res.userLocations) {
                                        // Ids are compared as text, so passenger id "42" matches
                                        // userId 42; when several entries match one passenger, the
                                        // last one with ret 0 wins.
                                        if (passenger.getPassengerId().equalsIgnoreCase(user.userId + "")) {
                                            // Entries with a nonzero ret or no userLocation leave
                                            // that passenger's earlier location as it was.
                                            if (user.ret == 0 && user.userLocation != null) {
                                                NavLocation location = new NavLocation();
                                                location.longitude = user.userLocation.dlng;
                                                location.latitude = user.userLocation.dlat;
                                                location.provider = toSourceName(user.source);
                                                location.accuracy = user.accuracy;
                                                // The time is stamped when the response is handled
                                                // on this device, not taken from the response.
                                                location.time = System.currentTimeMillis();
                                                passenger.setLocation(location);

                                                // Counts applied locations, so it can exceed the
                                                // passenger count when the response repeats an id.
                                                matchCount++;
                                            }
                                        }
                                    }
                                }

                                NavLog.log(TAG, "getPassengerLocation,onSuccess ok "
                                        + "matchCount +" + matchCount
                                        + ", resCount:+" + res.userLocations.size()
                                        + ", listCount:" + passengers.size());
                                if (callback != null) {
                                    callback.onResult(passengers);
                                }
                                // Returning here keeps the fall-through callback below from
                                // delivering the list a second time.
                                return;
                            } else {
                                NavLog.log(TAG, "getPassengerLocation,onSuccess but mPassengerInfoList is " +
                                        ((passengers == null) ? "null" : "size 0"));
                            }
                        }
                    }

                    // Reached when the response is null or carries no location entries; passengers
                    // are returned unchanged.
                    NavLog.log(TAG, "getPassengerLocation,onSuccess res size = 0");
                    if (callback != null) {
                        callback.onResult(passengers);
                    }
                } catch (Exception e) {
                    // Any exception while decoding or matching still delivers the list, then
                    // reports error code 2.
                    e.printStackTrace();
                    NavLog.log(TAG, "getPsgLoc,onSuccess Exception:" + e.toString());
                    if (callback != null) {
                        callback.onResult(passengers);
                    }
                    NavTrace.reportError("userlocation", 2);
                }
            }
        });
    }

    /**
     * Turns the response's location source into the provider text stored on NavLocation; a null
     * source makes the switch throw NullPointerException, which the onSuccess catch handles.
     */
    private String toSourceName(LocationSource source) {
        switch (source) {
            case GPS:
                return "gps";
            case Network:
                return "wifi";
            default:
                return "unknown";
        }
    }
}
