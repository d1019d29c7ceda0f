/*
 * Shows report flows, verification dialogs and popups through one cached ReportEntry that is
 * shared by every caller of the singleton. Each show method first makes sure a ReportInfoProvider
 * exists, then reuses the cached entry unless the activity has changed or the entry was cleared.
 * In either of those cases, createEntry builds a new entry from the provider's FixInfo, the last
 * known location and the current settings. The fields provider, activity and reportEntry carry
 * state between calls. clearReport destroys the entry and resets it, and release additionally
 * drops the provider so that the next call builds a new one.
 */
package com.didi.nav.sdk.driver.report;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.didi.nav.sdk.NavSdkConfig;
import com.didi.nav.sdk.common.utils.DeviceUtils;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.utils.NavSession;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.sdk.keyreport.ReportEntry;
import com.didi.sdk.keyreport.ReportExtraParam;
import com.didi.sdk.keyreport.mission.MissionButton;
import com.didi.sdk.keyreport.mission.MissionButtonClickListener;
import com.didi.sdk.keyreport.reportparameter.input.FixInfo;
import com.didi.sdk.keyreport.reportparameter.input.PopupParameter;
import com.didi.sdk.keyreport.reportparameter.input.ReportParameter;
import com.didi.sdk.keyreport.ui.widge.popupdialog.ReportPopupDialog;
import com.didi.sdk.keyreport.unity.VerificationEventParam;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

public class ReportManager {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final String CODE_3 = "3";
    public static final String CODE_9 = "9";
    public static final String CODE_5 = "5";

    /**
     * Assigned on the first getInstance call and returned unchanged afterwards.
     */
    public static ReportManager instance;
    private static final String TAG = "ReportManagerV2";
    /**
     * Read live by the ReportParameter of every entry, so setRequestSource also changes what
     * entries that already exist report.
     */
    private String requestSource = CODE_3;
    /**
     * Like requestSource, this is read each time an entry queries getRequesterType, so the setter
     * affects existing entries.
     */
    private int requesterType = TYPE_ONE;
    /**
     * Copied into FixInfo only inside createEntry, so a change takes effect only for the next
     * entry that is built.
     */
    private boolean enabled = true;
    /**
     * Used by the fallback provider's FixInfo, and by the verification flow in preference to
     * FixInfo's own value whenever it is non-empty.
     */
    private String productId = "430";
    private String accKey = "YOUR_ACC_KEY";


    private ReportInfoProvider provider;
    /**
     * The activity the current entry was built for, compared by reference to decide whether to
     * rebuild; clearReport also destroys the entry with it when the provider has no activity.
     */
    private Activity activity;

    private ReportEntry reportEntry;

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from each creating one.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Passing an empty value makes the verification flow fall back to the matching value in the
     * entry's FixInfo.
     */
    public void setProductInfo(String productId, String accKey) {
        this.productId = productId;
        this.accKey = accKey;
    }

    public void setProvider(ReportInfoProvider provider) {
        this.provider = provider;
    }

    /**
     * clearReport must run before provider is nulled, because it only destroys the entry while a
     * provider is present; in the reverse order the entry would be dropped without being
     * destroyed.
     */
    public void release() {
        clearReport();
        provider = null;
    }

    /**
     * Starts the report flow for an order; the order id is captured only when a new entry is
     * built.
     */
    public void report(
            final Activity activity, String order_id, boolean isNightMode,
            ReportExtraParam extraParam, boolean isBind
    ) {
        // The provider must exist before createEntry, which reads FixInfo and the ReportParameter
        // values from it.
        if (provider == null) {
            createProvider(activity);
        }
        NavLog.i(TAG, " call report!");
        // A repeat call with the same activity keeps the existing entry, so a different order_id
        // is ignored until the activity changes or clearReport runs.
        if (this.activity != activity || reportEntry == null) {
            this.activity = activity;
            reportEntry = createEntry(activity, order_id);
        }
        // If the provider supplied no FixInfo, nothing is shown and only an error is logged.
        if (reportEntry.getFixInfo() == null) {
            NavLog.e(TAG, " report mReportEntry.getFixInfo() == null");
        } else {
            // A null extraParam keeps whatever extra parameters the FixInfo already holds.
            if (extraParam != null) {
                reportEntry.getFixInfo().setExtraParam(extraParam);
            }
            reportEntry.getFixInfo().setNightMode(isNightMode);
            reportEntry.report(NavSession.getSessionId(),
                    NavSession.getRouteId());
        }

    }

    /**
     * Shows a verification dialog for a navigation mission. route_id is also passed to
     * createEntry, so a newly built entry reports it as its order id.
     */
    public void report(
            final Activity activity,
            String route_id,
            boolean isNightMode,
            NaviMissionListener.NaviMissionInfo naviMissionInfo,
            MissionButtonClickListener mMissionButtonClickListener
    ) {
        if (provider == null) {
            createProvider(activity);
        }
        NavLog.i(TAG, " call report!");
        if (this.activity != activity || reportEntry == null) {
            this.activity = activity;
            reportEntry = createEntry(activity, route_id);
        }
        if (reportEntry.getFixInfo() == null) {
            NavLog.e(TAG, " report mReportEntry.getFixInfo() == null");
        } else {
            FixInfo fixInfo = reportEntry.getFixInfo();
            VerificationEventParam param = new VerificationEventParam();
            param.route_id = route_id;
            param.order_id = "";
            param.userId = fixInfo.getUserId();
            // For example, a user type of "1" becomes 1, while a null or non-numeric value throws
            // and is caught, leaving the field at its default.
            try {
                param.userType = Integer.valueOf(fixInfo.getUserType());
            } catch (Exception e) {
                // userType stays unset when it is not a number
            }
            if (naviMissionInfo != null) {
                // Without a mission position, the user location fields keep their defaults.
                if (naviMissionInfo.missionPos != null) {
                    param.userLocLat = naviMissionInfo.missionPos.latitude;
                    param.userLocLng = naviMissionInfo.missionPos.longitude;
                }
                // The long mission id is narrowed to int, which keeps only its low 32 bits.
                param.mid = (int) naviMissionInfo.missionId;
                param.mType = naviMissionInfo.missionType;
                param.mDialogTitilValue = naviMissionInfo.missionTitle;
                param.mDialogTitileIconUrl = naviMissionInfo.missionTitlePicUrl;
                // Buttons are copied in list order into MissionButton objects, with the long type
                // and value narrowed to int; a null list leaves the param's list unchanged.
                if (naviMissionInfo.buttonList != null) {
                    param.buttonList.clear();
                    for (NaviMissionListener.Button b : naviMissionInfo.buttonList) {
                        MissionButton temp = new MissionButton();
                        temp.title = b.buttonTitle;
                        temp.type = (int) b.buttonType;
                        temp.picUrl = b.buttonPicUrl;
                        temp.value = (int) b.buttonValue;
                        param.buttonList.add(temp);
                    }
                }
            }
            param.phone = fixInfo.getPhone();
            // For example, after setProductInfo("", key) the product id comes from FixInfo, while
            // the access key still comes from this class.
            param.productId = TextUtils.isEmpty(productId) ? fixInfo.getProductId() : productId;
            param.accKey = TextUtils.isEmpty(accKey) ? fixInfo.getAccKey() : accKey;

            param.appVersion = fixInfo.getAppVersion();
            param.requesterType = fixInfo.getRequesterType();
            param.token = fixInfo.getToken();
            param.imei = fixInfo.getImei();

            param.isNightMode = isNightMode;
            reportEntry.setVerificationEventParam(param);

            // The listener passed in receives the clicks on the mission buttons built above.
            reportEntry.showVerification(mMissionButtonClickListener);
        }
    }


    /**
     * Does nothing when no entry exists; otherwise the entry is dismissed with -1 but stays
     * cached.
     */
    public void cancel() {
        if (reportEntry != null) {
            reportEntry.dismiss(-1);
        }
    }

    /**
     * Reports false when no entry exists, for example after clearReport.
     */
    public boolean isActive() {
        if (reportEntry != null) {
            return reportEntry.isActive();
        }
        return false;
    }

    public void refresh() {
        if (reportEntry != null) {
            reportEntry.refresh();
        }
    }

    /**
     * The branch is chosen once, when the provider is created; the chosen provider stays until
     * release nulls it, even if the router delegate appears or disappears later.
     */
    private void createProvider(final Activity activity) {
        if (com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate != null) {
            provider = new ReportInfoProvider() {
                @Override
                public Activity getActivity() {
                    // Every getter in this branch re-reads the delegate, so if it is cleared later
                    // they return null, "" or -1 instead of failing.
                    return com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate == null ? null : com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate.getActivity();
                }

                @Override
                public FixInfo getFixInfo() {
                    return com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate == null ? null : com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate.getFixInfo();
                }

                @Override
                public String getCityId() {
                    return com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate == null ? "" : com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate.getCityId();
                }

                @Override
                public String getDriverId() {
                    return com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate == null ? "" : com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate.getDriverId();
                }

                @Override
                public int getBizType() {
                    return com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate == null ? -1 : com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate.getBizType();
                }

                @Override
                public String getTripId() {
                    return com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate == null ? "" : com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate.getTripId();
                }

                @Override
                public String getTripStatus() {
                    return com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate == null ? "" : com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate.getTripStatus();
                }

                @Override
                public String getExtra() {
                    return com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate == null ? "" : com.didichuxing.map.maprouter.sdk.base.MapRouterEnv.reportDelegate.getExtra();
                }
            };
        } else {
            // no router delegate: build the report info from the activity and the SDK config
            provider = new ReportInfoProvider() {
                @Override
                public Activity getActivity() {
                    return activity;
                }

                @Override
                public FixInfo getFixInfo() {
                    // A new FixInfo is built on each call with fixed city id, user type and
                    // requester type, while productId and accKey are read from this class at that
                    // moment.
                    return new FixInfo.Builder()
                            .imei(DeviceUtils.getImei(activity))
                            .cityId("-1")
                            .appVersion(DeviceUtils.getAppVersion(activity))
                            .orderId("")
                            .userId(NavSdkConfig.getInstance().getUserId())
                            .phone(NavSdkConfig.getInstance().getPhone())
                            .userType("1")
                            .requesterType("2")
                            .productId(productId)
                            .accKey(accKey)
                            .token(NavSdkConfig.getInstance().getToken())
                            .build();
                }

                // The getters below return empty values; an empty trip id makes an entry report
                // its on-trip flag as "0".
                @Override
                public String getCityId() {
                    return "";
                }

                @Override
                public String getDriverId() {
                    return "";
                }

                @Override
                public int getBizType() {
                    return 0;
                }

                @Override
                public String getTripId() {
                    return "";
                }

                @Override
                public String getTripStatus() {
                    return "";
                }

                @Override
                public String getExtra() {
                    return "";
                }
            };
        }
    }

    /**
     * Shows or hides a business popup. The numeric id is sent as text, for example 42 becomes
     * "42", and the entry is rebuilt under the same activity rule as report.
     */
    public void reportPopupShow(final Activity activity,
                                View parent,
                                boolean isShow,
                                int type,
                                long id,
                                String orderId,
                                final ReportPopupDialog.OnBusinessClickListener onBusinessClickListener,
                                boolean isnightMode,
                                boolean buttonOnly,
                                boolean closeOnBg) {
        if (provider == null) {
            createProvider(activity);
        }
        NavLog.i(TAG, " call report!");
        if (this.activity != activity || reportEntry == null) {
            this.activity = activity;
            reportEntry = createEntry(activity, orderId);
        }
        PopupParameter params
                = new PopupParameter();
        params.id = String.valueOf(id);
        params.type = type;
        params.show = isShow;
        params.clickListener = onBusinessClickListener;
        // Without FixInfo, the prepared parameters are discarded and no popup is shown.
        if (reportEntry.getFixInfo() == null) {
            NavLog.e(TAG, "reportPopupShow mReportEntry.getFixInfo() == null");
        } else {
            reportEntry.getFixInfo().setNightMode(isnightMode);
            reportEntry.showPopup(parent, params, buttonOnly, closeOnBg);
        }
    }

    /**
     * Reports false when no entry is cached.
     */
    public boolean isShowing() {
        if (reportEntry != null) {
            return reportEntry.isShowing();
        }
        return false;
    }

    /**
     * Applied to the cached entry only; an entry built later gets night mode from the next show
     * call instead.
     */
    public void setNightMode(boolean isNightMode) {
        if (reportEntry != null) {
            reportEntry.setNightMode(isNightMode);
        }
    }


    /**
     * Destroys with the provider's activity if it has one, otherwise with the cached activity.
     * With no provider the entry is dropped without being destroyed.
     */
    public void clearReport(){
        if (provider != null && reportEntry != null) {
            if (provider.getActivity() == null) {
                if (activity != null) {
                    reportEntry.destroy(activity);
                }
            } else {
                reportEntry.destroy(provider.getActivity());
            }
        }
        // Both fields are always reset, so the next show call builds a fresh entry.
        reportEntry = null;
        activity = null;
    }

    /**
     * Builds an entry whose ReportParameter reads provider and settings fields at query time. The
     * location, however, is sampled once here and is not updated afterwards.
     */
    private ReportEntry createEntry(Activity activity, final String order_id) {

        DIDILocation loc = DIDILocationManager.getInstance(activity).getLastKnownLocation();
        FixInfo fixInfo = provider == null ? null : provider.getFixInfo();
        if (fixInfo != null) {
            // FixInfo is fetched from the provider only here, so later changes to enabled or
            // product info reach it only through a rebuilt entry.
            fixInfo.setEnabled(enabled);
            fixInfo.setVersion("1.0");
        }
        return new ReportEntry(
                activity,
                fixInfo,
                new ReportParameter() {
                    @Override
                    public String getCityId() {
                        return provider == null ? null : provider.getCityId();
                    }

                    @Override
                    public String getOrderId() {
                        return order_id;
                    }

                    @Override
                    public String getDriverId() {
                        // Returns the literal text "null" when there is no provider or the driver
                        // id is empty.
                        if (provider == null) {
                            return "null";
                        }
                        if (TextUtils.isEmpty(provider.getDriverId())) {
                            return "null";
                        }
                        return provider.getDriverId();
                    }

                    @Override
                    public String getTripId() {
                        return provider == null ? null : provider.getTripId();
                    }

                    @Override
                    public String getLatitude() {
                        // Without a known location this yields "0.0"; otherwise it is the
                        // snapshot's value in text form, for example "39.9".
                        return String.valueOf(loc == null ? "0.0" : loc.getLatitude());
                    }

                    @Override
                    public String getLongitude() {
                        return String.valueOf(loc == null ? "0.0" : loc.getLongitude());
                    }

                    @Override
                    public String getAccuracy() {
                        return String.valueOf(loc == null ? "0.0" : loc.getAccuracy());
                    }

                    @Override
                    public String getTripStatus() {
                        return provider == null ? null : provider.getTripStatus();
                    }

                    @Override
                    public String getExtra() {
                        return provider == null ? null : provider.getExtra();
                    }

                    @Override
                    public String getBizType() {
                        // "0" without a provider; with the delegate-backed provider and no
                        // delegate present, it reports "-1".
                        return provider == null ? "0" : String.valueOf(provider.getBizType());
                    }

                    @Override
                    public String getRequesterType() {
                        return String.valueOf(requesterType);
                    }

                    @Override
                    public String getOnTripFlag() {
                        // "1" only when a provider exists and its trip id is non-empty.
                        return provider == null || TextUtils.isEmpty(provider.getTripId()) ? "0" : "1";
                    }

                    @Override
                    public String getRequestSource() {
                        return requestSource;
                    }
                }
        );
    }

    public void setRequesterType(int requesterType) {
        this.requesterType = requesterType;
    }

    public int getRequesterType() {
        return requesterType;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    /**
     * Reports false when no entry is cached.
     */
    public boolean isRunning() {
        if(reportEntry !=null){
            return  reportEntry.isRunning();
        }
        return false;
    }
}
