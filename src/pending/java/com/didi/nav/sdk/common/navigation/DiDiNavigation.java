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

public class DiDiNavigation extends BaseNavigation implements INavigation {

  private static final String TAG = "DiDiNavigation ";

  private static final int TIMEOUT_MS = 9000;
  private static final int MAP_LINE_CODE = 266;
  private String lastStatDetail = "";

  private INavigation.MapReportWindowCallback bottomPanel;
  private INavigation.MapSettingWindowCallback mainRoadState;
  private INavigation.MapOperationCallback mapOperationCallback;
  private String orderId = "";
  private int naviType = 3;
  private boolean isPaused;

  protected NavigationAdapter adapter;
  private View.OnClickListener clickListener;
  private View.OnClickListener clickListener2;
  private boolean illegalParkingClicked = false;
  private boolean needsReport = true;
  private int noParkCount;
  private DynamicRouteListener dynamicRouteListener;
  private ViewGroup container = null;
  private DidiMap map;

  private INavView navView;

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
    mainRoadState = callback;
  }

  /**
   * 路况上报弹窗回调
   *
   * @param callback callback
   */
  @Override
  public void setMapReportWindowCallBack(INavigation.MapReportWindowCallback callback) {
    NavLog.log(TAG, "DiDiNavigation: setMapReportWindowCallBack (" + callback + ")");
    this.bottomPanel = callback;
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
    NavLog.log(TAG, "DiDiNavigation: setNavVoiceOpen (" + navVoiceOpen + ")");
    this.isPaused = navVoiceOpen;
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
    NavLog.log(TAG, "DiDiNavigation: setCurrentNavView (" + container + "," + navView + ")");
    if (this.navView != null) {
      NavLog.log(TAG, "setCurrentNavView  this.navView not  null remove !");
      container.removeView(this.navView.getView());
    }
    this.navView = navView;
    if (navView == null) {
      NavLog.log(TAG, "setCurrentNavView  this.navView is null and new!");
      this.navView = new DefaultNavView(context);
    }
    container.addView(this.navView.getView(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.navView.bindNavigation(this);
  }

  /**
   * 手动播放语音
   */
  @Override
  public void playManualVoice() {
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
    illegalParkingClicked = false;
    if (navView != null) {
      navView.hideIllegalParkingView();
    }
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
    if (adapter == null || !isDynamicRouteAvailable()) {
      return;
    }
    adapter.chooseDynamicRoute(true);
    updateNavState(2);
    NavTracker.trackEvent("6_2");
  }

  /**
   * 放弃动态路线
   */
  @Override
  public void cancelDynamicRoute() {
    NavLog.log(TAG, "DiDiNavigation: cancelDynamicRoute ()");
    if (adapter == null || !isDynamicRouteAvailable()) {
      return;
    }
    adapter.chooseDynamicRoute(false);
    updateNavState(2);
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
    boolean isInBridge = adapter.getBridgeType() != 0;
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
    NavTracker.trackSwitchMainRoad(String.valueOf(mOttype), orderId, isInBridge);
    NavTracker.trackEvent("10_3");
    return flow;
  }

}
