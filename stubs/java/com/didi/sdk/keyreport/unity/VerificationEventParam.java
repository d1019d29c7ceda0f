/* Stand-in for the key-report SDK's parameters of a road-event verification dialog. */
package com.didi.sdk.keyreport.unity;

import com.didi.sdk.keyreport.mission.MissionButton;

import java.util.ArrayList;
import java.util.List;

public class VerificationEventParam {
    public String route_id;
    public String order_id;
    public String userId;
    public int userType;
    public double userLocLat;
    public double userLocLng;
    public int mid;
    public int mType;
    public String mDialogTitilValue;
    public String mDialogTitileIconUrl;
    public final List<MissionButton> buttonList = new ArrayList<>();
    public String phone;
    public String productId;
    public String accKey;
    public String appVersion;
    public String requesterType;
    public String token;
    public String imei;
    public boolean isNightMode;
}
