/*
 * Acts as the navigation controller: it wraps a NavigationAdapter that talks to the navigation
 * engine, together with the guidance views shown on screen, and the rest of the app drives
 * navigation through it. Most methods log the call and then either forward it to the adapter when
 * one is present or store a listener, callback or flag in a field for later reads. Road-switch,
 * voice, payment and illegal-parking actions also send NavTracker events tagged with orderId and
 * route info. The visible guidance view is swapped through setCurrentNavView, which binds the new
 * view back to this object so the view can call into it.
 */
package com.didi.nav.sdk.common.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BaseNavigation;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.model.MultiRouteEtaEdaInfo;
import com.didi.nav.sdk.common.navigation.contract.INavView;
import com.didi.nav.sdk.common.navigation.contract.INavigation;
import com.didi.nav.sdk.common.utils.JumpHelper;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.utils.NavTracker;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.map.outer.model.MapElement;
import com.didi.nav.sdk.common.navigation.contract.Navigation;
import com.didi.nav.sdk.common.navigation.contract.NavigationView;
import com.didi.nav.sdk.common.util.LocationTracker;
import com.didi.nav.sdk.common.hundredfiftysevendrruu.RouteInfo;
import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import java.util.List;

public class DiDiNavigation extends BaseNavigation implements INavigation, Navigation {

  /**
   * Log tag passed to the NavLog calls in this class, so the entries from this class can be
   * filtered together.
   */
  private static final String TAG = "DiDiNavigation ";

  private static final int TIMEOUT_MS = 9000;
  private static final int MAP_LINE_CODE = 266;
  /**
   * Detail text attached to the next illegal-parking click event; clickIllegalParkingView reports
   * it and then resets it to empty.
   */
  private String lastStatDetail = "";

  private INavigation.MapReportWindowCallback mapReportWindowCallback;
  private INavigation.MapSettingWindowCallback mapSettingWindowCallback;
  private INavigation.MapOperationCallback mapOperationCallback;
  /**
   * Order id sent with every tracking event this class fires; it stays empty until setOrderId is
   * called, so events sent earlier carry "".
   */
  private String orderId = "";
  private int naviType = 3;
  private boolean isPaused;

  protected NavigationAdapter adapter;
  private View.OnClickListener clickListener;
  private View.OnClickListener clickListener2;
  private boolean illegalParkingClicked = false;
  private boolean needsReport = true;
  /**
   * Holds the value passed to setOrderStage; getOrderPhase maps it to a phase name for reporting.
   */
  private int noParkCount;
  private DynamicRouteListener dynamicRouteListener;
  /**
   * Container stored by setDynamicDependenciesView; setCurrentNavView works on the container
   * passed to it and does not use this field.
   */
  private ViewGroup container = null;
  private DidiMap map;

  /**
   * Guidance view currently attached; it stays null until setCurrentNavView runs, so each caller
   * null-checks it first.
   */
  private INavView navView;

  /** A session's navigation over the engine adapter, with the guidance view it shows. */
  public DiDiNavigation(NavigationAdapter adapter, NavigationView navigationView) {
    this.adapter = adapter;
    this.navigationView = navigationView;
  }

  /**
   * 选择地图路线
   *
   * @param lineId 路线id
   */
  @Override
  public void selectMapLine(long lineId) {
    NavLog.log(TAG, "DiDiNavigation: selectMapLine (" + lineId + ")");
    if (adapter != null) {
      adapter.selectMapLine(lineId);
    }
  }

  /**
   * 设置动态路线信息变化监听
   */
  @Override
  public void setDynamicRouteListener(DynamicRouteListener listener) {
    NavLog.log(TAG, "DiDiNavigation: setDynamicRouteListener (" + listener + ")");
    dynamicRouteListener = listener;
  }

  /**
   * 设置终点坐标
   *
   * @param position 坐标
   */
  @Override
  public void setDestinationPosition(LatLng position) {
    NavLog.log(TAG, "DiDiNavigation: setDestinationPosition (" + position + ")");
    if (adapter != null) {
      adapter.setDestinationPosition(position);
    }
  }

  /**
   * 获取多路线的预计到达时间和距离信息
   */
  @Override
  public MultiRouteEtaEdaInfo getMultiRouteEtaEdaInfo(String id) {
    NavLog.log(TAG, "DiDiNavigation: getMultiRouteEtaEdaInfo (" + id + ")");
    if (adapter != null) {
      return adapter.getMultiRouteEtaEdaInfo(id);
    }
    return null;
  }

  /**
   * 设置地图操作接口
   *
   * @param callback mapOperationCallback
   */
  @Override
  public void setMapOperationCallback(INavigation.MapOperationCallback callback) {
    NavLog.log(TAG, "DiDiNavigation: setMapOperationCallback (" + callback + ")");
    mapOperationCallback = callback;
  }

  /**
   * 设置导航上报点击回调
   */
  @Override
  public void setNavReportClickCallback(View.OnClickListener callback) {
    NavLog.log(TAG, "DiDiNavigation: setNavReportClickCallback (" + callback + ")");
    clickListener2 = callback;
  }

  /**
   * 地图设置弹窗回调
   *
   * @param callback callback
   */
  @Override
  public void setMapSettingWindowCallBack(INavigation.MapSettingWindowCallback callback) {
    NavLog.log(TAG, "DiDiNavigation: setMapSettingWindowCallBack (" + callback + ")");
    mapSettingWindowCallback = callback;
  }

  /**
   * 路况上报弹窗回调
   *
   * @param callback callback
   */
  @Override
  public void setMapReportWindowCallBack(INavigation.MapReportWindowCallback callback) {
    NavLog.log(TAG, "DiDiNavigation: setMapReportWindowCallBack (" + callback + ")");
    this.mapReportWindowCallback = callback;
  }

  /**
   * 点击快捷设置回调
   */
  @Override
  public void setNavQuickSettingClickCallback(View.OnClickListener clickListener) {
    NavLog.log(TAG, "DiDiNavigation: setNavQuickSettingClickCallback (" + clickListener + ")");
    this.clickListener = clickListener;
  }

  /**
   * @param navVoiceOpen 语音是否打开
   */
  @Override
  public void setNavVoiceOpen(boolean navVoiceOpen) {
    // Applies the voice setting to the base navigation first and then mirrors it on the attached
    // nav view, if there is one, so the view shows the same setting as the engine.
    NavLog.log(TAG, "DiDiNavigation: setNavVoiceOpen (" + navVoiceOpen + ")");
    this.isPaused = navVoiceOpen;
    setVoiceOpen(navVoiceOpen);
    if (navView != null) {
      navView.setVoiceOpen(navVoiceOpen);
    }
  }

  @Override
  public void setOrderId(String orderId) {
    NavLog.log(TAG, "DiDiNavigation: setOrderId (" + orderId + ")");
    this.orderId = orderId;
  }

  @Override
  public void setNaviType(int naviType) {
    NavLog.log(TAG, "DiDiNavigation: setNaviType (" + naviType + ")");
    this.naviType = naviType;
  }

  @Override
  public void setOrderStage(int noParkCount) {
    NavLog.log(TAG, "DiDiNavigation: setOrderStage (" + noParkCount + ")");
    this.noParkCount = noParkCount;
  }

  @Override
  public INavView getView() {
    NavLog.log(TAG, "DiDiNavigation: getView ()");
    return navView;
  }

  @Override
  public void setDynamicDependenciesView(ViewGroup container) {
    NavLog.log(TAG, "DiDiNavigation: setDynamicDependenciesView (" + container + ")");
    this.container = container;
  }

  /**
   * 替换当前导航视图，传入null时创建默认视图
   */
  @Override
  public void setCurrentNavView(ViewGroup container, INavView navView) {
    // Swaps the visible guidance view; passing null for navView installs a DefaultNavView, so
    // after this call navView is never null. The container must be non-null because views are
    // removed from it and added to it without a check.
    NavLog.log(TAG, "DiDiNavigation: setCurrentNavView (" + container + "," + navView + ")");
    if (this.navView != null) {
      NavLog.log(TAG, "setCurrentNavView  this.navView not  null remove !");
      // The old view is removed from the container given in this call, so the caller must pass the
      // container that currently holds it, or the old view stays attached where it was.
      container.removeView(this.navView.getView());
    }
    this.navView = navView;
    if (navView == null) {
      NavLog.log(TAG, "setCurrentNavView  this.navView is null and new!");
      this.navView = new DefaultNavView(context);
    }
    // The new view is added with MATCH_PARENT RelativeLayout params, so it fills the container.
    container.addView(this.navView.getView(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Binding runs after the view is attached, so the view can call back into this navigation from
    // then on.
    this.navView.bindNavigation(this);
  }

  /**
   * 手动播放语音
   */
  @Override
  public void playManualVoice() {
    // Sends the manual-voice tracking event only when the adapter reports that playback happened;
    // a false result or a missing adapter records nothing.
    NavLog.log(TAG, "DiDiNavigation: playManualVoice ()");
    if (adapter == null) {
      return;
    }
    if (adapter.playManualVoice()) {
      NavTracker.trackManualVoice(orderId);
    }
  }

  /**
   * 点击违停
   */
  @Override
  public void clickIllegalParkingView() {
    NavLog.log(TAG, "DiDiNavigation: clickIllegalParkingView ()");
    // Clears the clicked flag and hides the illegal-parking view before reporting, so a repeated
    // click does not show the view again.
    illegalParkingClicked = false;
    if (navView != null) {
      navView.hideIllegalParkingView();
    }
    // The event uses lastStatDetail before the next line resets it, so each detail value is
    // reported once; a second click right away reports an empty detail.
    NavTracker.trackIllegalParkingClick(orderId, getRouteInfo(), noParkCount, lastStatDetail, "init");
    lastStatDetail = "";
  }

  /**
   * 设置地图对象
   */
  @Override
  public void setProject(DidiMap map) {
    NavLog.log(TAG, "DiDiNavigation: setProject (" + map + ")");
    this.map = map;
  }

  /**
   * 隐藏大图
   */
  @Override
  public void hideBigPicture() {
    NavLog.log(TAG, "DiDiNavigation: hideBigPicture ()");
    // Without a nav view the method returns early, so the base class's big-picture flag is only
    // cleared when a view was actually hidden.
    if (navView == null) {
      return;
    }
    navView.hideBigPicture(true);
    setBigPictureVisible(false);
  }

  /**
   * 选择动态路线
   */
  @Override
  public void chooseDynamicRoute() {
    NavLog.log(TAG, "DiDiNavigation: chooseDynamicRoute ()");
    // Nothing happens unless an adapter exists and the base class reports a dynamic route as
    // available, so calling this with no pending alternative sends no tracking event.
    if (adapter == null || !isDynamicRouteAvailable()) {
      return;
    }
    adapter.chooseDynamicRoute(true);
    // Accepting and declining both move the route state to the same value 2; only the flag passed
    // to the adapter and the event code differ.
    setRouteState(2);
    NavTracker.trackEvent("6_2");
  }

  /**
   * 放弃动态路线
   */
  @Override
  public void cancelDynamicRoute() {
    NavLog.log(TAG, "DiDiNavigation: cancelDynamicRoute ()");
    // Uses the same guards as chooseDynamicRoute, so declining with no pending route does nothing.
    if (adapter == null || !isDynamicRouteAvailable()) {
      return;
    }
    adapter.chooseDynamicRoute(false);
    setRouteState(2);
    NavTracker.trackEvent("6_3");
  }

  /**
   * 切换道路类型
   */
  @Override
  public void switchToYawRoadType(boolean noParkingView) {
    NavLog.log(TAG, "DiDiNavigation: switchToYawRoadType (" + noParkingView + ")");
    if (adapter == null) {
      return;
    }
    adapter.switchToYawRoadType(noParkingView);
  }

  /**
   * 跳转到支付页
   *
   * @param bill 账单
   */
  @Override
  public void jumpToPay(String bill) {
    NavLog.log(TAG, "DiDiNavigation: jumpToPay (" + bill + ")");
    // Voice assist is dismissed before the jump is prepared, and the tracking event is sent after
    // that.
    dismissVoiceAssist();
    JumpHelper.prepareJump(context);
    NavTracker.trackJumpToPay(context, orderId, bill);
  }

  /**
   * 切换桥
   *
   * @param mOttype type
   * @return 是否切换成功
   */
  @Override
  public boolean switchBridge(int mOttype) {
    // Type 1 asks the adapter for the upstairs road and 2 for the downstairs road; any other value
    // skips the switch, returns false and is still tracked.
    NavLog.log(TAG, "DiDiNavigation: switchBridge (" + mOttype + ")");
    if (adapter == null) {
      return false;
    }
    boolean flow = false;
    switch (mOttype) {
      case 1:
        flow = adapter.switchRoadType(NavigationAdapter.RoadType.UPSTAIRS);
        break;
      case 2:
        flow = adapter.switchRoadType(NavigationAdapter.RoadType.DOWNSTAIRS);
        break;
      default:
        break;
    }
    // The bridge state is read after the switch attempt, so the tracked flag reflects the state
    // that follows the request.
    boolean isInBridge = adapter.getBridgeType() != 0;
    // The tracked label is "2" only for type 1 and "1" for every other type, for example a call
    // with type 2 or 0 both report "1".
    NavTracker.trackSwitchBridge(orderId, getRouteInfo(), context, mOttype == 1 ? "2" : "1", isInBridge);
    return flow;
  }

  /**
   * 切换主路或辅路
   *
   * @param mOttype type
   * @return 是否切换成功
   */
  @Override
  public boolean switchMainRoad(int mOttype) {
    // Type 1 asks for the main road and 2 for the side road; other values return false without
    // switching, but both tracking events are still sent.
    NavLog.log(TAG, "DiDiNavigation: switchMainRoad (" + mOttype + ")");
    if (adapter == null) {
      return false;
    }
    boolean flow = false;
    switch (mOttype) {
      case 1: {
        flow = adapter.switchRoadType(NavigationAdapter.RoadType.MAIN_ROAD);
      }
      break;
      case 2: {
        flow = adapter.switchRoadType(NavigationAdapter.RoadType.SERVING_ROAD);
      }
      break;
      default:
        break;
    }
    boolean isInBridge = adapter.getBridgeType() != 0;
    // Unlike switchBridge, the raw type is tracked as text, for example type 2 becomes "2".
    NavTracker.trackSwitchMainRoad(String.valueOf(mOttype), orderId, isInBridge);
    NavTracker.trackEvent("10_3");
    return flow;
  }



    /**
     * Mode flags read back by isBigMode, getIsFullAllMode and the other getters below.
     */
    private boolean bigMode;
    private boolean fullAllMode;
    private int naviState = 0;
    private int mainSideParallelRoad;
    private int bridgeParallelRoad;
    private int routeIndex;
    private NavigationView navigationView;
    private boolean dynamicViewMode;
    private String traceId = "";
    private boolean voiceAssistMode;
    private boolean allowVoiceAssist;

    /**
     * Listener fields are stored by their setters; the parallel-road counters are read back by
     * their getters.
     */
    private Navigation.TrafficListener trafficListener;

    private Navigation.OffRouteListener offRouteListener;

    private Navigation.UseForAmapUploaderListener useForAmapUploaderListener;


    private Navigation.VoiceAssistSupport voiceAssistSupport;

    private int maxRetry = 3;

    /**
     * View mode starts as LIGHT, so isInFullNav is false and getCurNavMode returns LIGHT until the
     * mode changes.
     */
    private NavigationAdapter.ViewMode viewMode = NavigationAdapter.ViewMode.LIGHT;

    private NaviMissionListener missionListener;

    private long lastUpdateTime = 0l;

    private Navigation.NavStateListener stateListener;
    private boolean paused;
    private boolean started;
    private boolean firstLocation = true;
    private boolean destroyed = false;

    private Navigation.EventListener eventListener;

    private LocationTracker locationTracker;

    private RouteInfo mapHandler;
    private List<LatLng> routePoints;

    /** Order stage: 2 is pickup, 4 is trip. */
    private Navigation.OrderViewCallBack orderViewCallback;

    private static final int DEFAULT_INTERVAL = 9000;

    @Override
    public void showRoadConditionView(boolean show) {
        // Without a navigation view, or when it has no road condition view, the call does nothing.
        NavLog.info(TAG,
                "DiDiNavigation: showRoadConditionView (" + show + ")");
        if (navigationView == null) {
            return;
        }
        RoadConditionView roadConditionView = navigationView.getRoadConditionView();
        if (roadConditionView != null) {
            if (show) {
                roadConditionView.show();
            } else {
                roadConditionView.hide();
            }
        }
    }

    @Override
    public void setIsAllowVoiceAssist(boolean b) {
        // If no navigation view is attached the flag is not stored, so isAllowVoiceAssist keeps
        // its earlier value.
        NavLog.info(TAG,
                "DiDiNavigation: setIsAllowVoiceAssist (" + b + ")");
        if (navigationView == null) {
            return;
        }
        allowVoiceAssist = b;
        navigationView.setAllowVoiceAssist(b);
        // Each call also shows the road condition view, whichever value is passed.
        showRoadConditionView(true);
    }

    @Override
    public void onReceiveSettingsChanged() {
        NavLog.info(TAG,
                "DiDiNavigation: onReceiveSettingsChanged ()");
        if (navigationView == null) {
            return;
        }
        RoadConditionView roadConditionView = navigationView.getRoadConditionView();
        if (roadConditionView != null) {
            roadConditionView.onSettingsChanged();
        }
    }

    /**
     * Night mode is reported as false when no adapter is attached.
     */
    @Override
    public boolean isNightMode() {
        NavLog.info(TAG,
                "DiDiNavigation: isNightMode ()");
        if (adapter == null) {
            return false;
        }
        return adapter.isNightMode();
    }


    @Override
    public void setDynamicRouteState(boolean enable) {
        NavLog.info(TAG,
                "DiDiNavigation: setDynamicRouteState (" + enable + ")");
        if (adapter == null) {
            return;
        }
        adapter.setDynamicRouteState(enable);
    }


    @Override
    public boolean isDynamicViewMode() {
        NavLog.info(TAG,
                "DiDiNavigation: isDynamicViewMode ()");
        return dynamicViewMode;
    }

    @Override
    public boolean isBigMode() {
        NavLog.info(TAG,
                "DiDiNavigation: isBigMode ()");
        return bigMode;
    }

    @Override
    public boolean isVoiceAssistMode() {
        NavLog.info(TAG,
                "DiDiNavigation: isVoiceAssistMode ()");
        return voiceAssistMode;
    }

    /**
     * Stores the flag only when a navigation view exists, and forwards it to the road condition
     * view when that view exists too.
     */
    private void setBigMode(boolean isBigMode) {
        if (navigationView == null) {
            return;
        }
        bigMode = isBigMode;
        if (navigationView.getRoadConditionView() != null) {
            navigationView.getRoadConditionView().setBigMode(isBigMode);
        }
    }

    /**
     * Assumes navigationView is non-null, because it is dereferenced without a check, unlike
     * setBigMode.
     */
    private void setVoiceAssistMode(boolean isVoiceAssistMode) {
        voiceAssistMode = isVoiceAssistMode;
        if (navigationView.getRoadConditionView() != null) {
            navigationView.getRoadConditionView().setVoiceAssistMode(voiceAssistMode);
        }
    }

    @Override
    public Planner getPlanner() {
        NavLog.info(TAG,
                "DiDiNavigation: getPlanner ()");
        return planner;
    }

    @Override
    public void setNavigationViewMargin(int top, int left, int bottom, int right) {
        NavLog.info(TAG,
                "DiDiNavigation: setNavigationViewMargin (" + top + "," + left + "," + bottom + "," + right + ")");
        if (adapter == null) {
            return;
        }
        adapter.setNavigationViewMargin(top, left, bottom, right);
    }

    @Override
    public void zoomToLeftRoute(List<MapElement> markers, List<LatLng> points, int padding) {
        NavLog.info(TAG,
                "DiDiNavigation: zoomToLeftRoute (" + markers + "," + points + "," + padding + ")");
        if (adapter == null) {
            return;
        }
        adapter.zoomToLeftRoute(markers, points, padding);
    }

    /**
     * Returns zoom level 0 when no adapter is attached.
     */
    @Override
    public float getZoomLevel() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getZoomLevel();
    }

    /**
     * A voiceAssistSupport, when set, takes priority over the flag stored by
     * setIsAllowVoiceAssist.
     */
    @Override
    public boolean isAllowVoiceAssist() {
        NavLog.info(TAG,
                "DiDiNavigation: isAllowVoiceAssist ()");
        if (voiceAssistSupport != null) {
            return voiceAssistSupport.isAllowVoiceAssist();
        }
        return allowVoiceAssist;
    }

    @Override
    public void setPassPointNavMode(int mode) {
        NavLog.info(TAG,
                "DiDiNavigation: setPassPointNavMode (" + mode + ")");
        if (adapter == null) {
            return;
        }
        adapter.setPassPointNavMode(mode);
    }

    @Override
    public void setEnableMJO(boolean able) {
        NavLog.info(TAG,
                "DiDiNavigation: setEnableMJO (" + able + ")");
        if (adapter == null) {
            return;
        }
        adapter.setEnableMJO(able);
    }

    @Override
    public void updateDefaultPosition(DIDILocation location) {
        NavLog.info(TAG,
                "DiDiNavigation: updateDefaultPosition (" + location + ")");
        if (adapter == null) {
            return;
        }
        adapter.updateDefaultPosition(location);
    }

    @Override
    public boolean isInFullNav() {
        NavLog.info(TAG,
                "DiDiNavigation: isInFullNav ()");
        // Any mode other than LIGHT counts as full navigation.
        return !(viewMode == NavigationAdapter.ViewMode.LIGHT);
    }

    @Override
    public NavigationAdapter.ViewMode getCurNavMode() {
        NavLog.info(TAG,
                "DiDiNavigation: getCurNavMode ()");
        return viewMode;
    }

    @Override
    public String getCurrentRouteId() {
        NavLog.info(TAG,
                "DiDiNavigation: getCurrentRouteId ()");
        return getRouteId();
    }

    /**
     * Requires navigationView to be non-null, because the ETA text is read from it without a
     * check.
     */
    @Override
    public String getETAText() {
        NavLog.info(TAG,
                "DiDiNavigation: getETAText ()");
        return navigationView.getEtaText();
    }

    /**
     * Same precondition as getETAText: the distance text comes straight from navigationView.
     */
    @Override
    public String getEDAText() {
        NavLog.info(TAG,
                "DiDiNavigation: getEDAText ()");
        return navigationView.getEdaText();
    }

    @Override
    public boolean getIsFullAllMode() {
        NavLog.info(TAG,
                "DiDiNavigation: getIsFullAllMode ()");
        return fullAllMode;
    }


    /**
     * Requires an attached adapter, because this getter calls it without a null check, unlike most
     * methods here.
     */
    @Override
    public String getNextBroadcast() {
        NavLog.info(TAG,
                "DiDiNavigation: getNextBroadcast ()");
        return adapter.getNextBroadcast();
    }

    @Override
    public int getMainSideParallelRoad() {
        NavLog.info(TAG,
                "DiDiNavigation: getMainSideParallelRoad ()");
        return mainSideParallelRoad;
    }

    @Override
    public int getBridgeParallelRoad() {
        NavLog.info(TAG,
                "DiDiNavigation: getBridgeParallelRoad ()");
        return bridgeParallelRoad;
    }

    @Override
    public void setOffRouteListener(Navigation.OffRouteListener listener) {
        NavLog.info(TAG,
                "DiDiNavigation: setOffRouteListener (" + listener + ")");
        offRouteListener = listener;
    }

    @Override
    public void setUseForAmapUploaderListener(Navigation.UseForAmapUploaderListener listener) {
        NavLog.info(TAG,
                "DiDiNavigation: setUseForAmapUploaderListener (" + listener + ")");
        useForAmapUploaderListener = listener;
    }

    @Override
    public void setKeepTrafficEvent(boolean keep) {
        NavLog.info(TAG,
                "DiDiNavigation: setKeepTrafficEvent (" + keep + ")");
        if (adapter != null) {
            adapter.setKeepTrafficEvent(keep);
        }
    }

    @Override
    public void setOrderViewCallBack(Navigation.OrderViewCallBack callBack) {
        NavLog.info(TAG,
                "DiDiNavigation: setOrderViewCallBack (" + callBack + ")");
        this.orderViewCallback = callBack;
    }

    /**
     * Returns 0 when no order view callback has been set, so layout code can use the result
     * without a null check.
     */
    @Override
    public int getBottomWindowHeight() {
        NavLog.info(TAG,
                "DiDiNavigation: getBottomWindowHeight ()");
        return orderViewCallback != null ? orderViewCallback.getBottomWindowHeight() : 0;
    }

    /**
     * Maps the stored stage to a phase label: for example, after setOrderStage(4) it returns
     * "trip", 2 gives "pickup", and any other value, including the default 0, gives "unknown".
     */
    private String getOrderPhase() {
        switch (noParkCount) {
            case 2:
                return "pickup";
            case 4:
                return "trip";
            default:
                return "unknown";
        }
    }
}
