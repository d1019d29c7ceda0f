/*
 * Sends home-screen analytics events through OmegaTracker. Each method copies its arguments into a
 * parameter map and calls trackEvent. Most event names are built by putting EVENT_ID_PREFIX in
 * front of a suffix, while the popup, red-packet and fee-appeal events spell out the full name.
 * getPageType works out a page label for a fragment by asking a fixed chain of business-service
 * providers and returns the first non-null answer. If none answers, it falls back to the constants
 * below. The only state shared between calls is the prefix, so the methods can be called in any
 * order.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.PageTypeService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.home.component.widgets.sidepage.SidePageFragment
import com.didi.sdk.business.core.hotmap.api.HotMapBusinessService
import com.didi.sdk.business.core.modesettings.api.ModeSettingBusinessService as ModeSettingsBusinessService
import com.didi.sdk.business.core.orderselector.api.OrderSelectorBusinessService

/**
 * 首页 Omega 埋点入口
 */
object HHHomeOmegaUtil {

  /**
   * 首页的类型
   */
  const val PAGE_TYPE_HOME = "home"
  /**
   * getPageType returns this when no provider answers and the fragment is a SidePageFragment.
   */
  const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"
  /**
   * This is the final fallback of getPageType, so every path in the shown code returns a non-null
   * value despite the String? return type.
   */
  const val PAGE_TYPE_UNKNOWN = "unknown"

  /**
   * Event names are joined from this prefix and a suffix, for example "hh_" + "home_online_ck"
   * gives "hh_home_online_ck". The events that hard-code their full name do not read this field,
   * so changing it would not rename them.
   */
  private var EVENT_ID_PREFIX = "hh_"

  /**
   * The caller's page label is passed through unchanged. homeOnlineShow uses the same "page" key,
   * so show and click events can be matched.
   */
  fun homeOnlineClick(page: String) {
    val params: MutableMap<String, Any> = HashMap()
    params["page"] = page
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX+ "home_online_ck", params)
  }

  fun homeOfflineClick(page: String) {
    val params: MutableMap<String, Any> = HashMap()
    params["page"] = page
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX+ "home_offline_ck", params)
  }


  /**
   * This passes an empty map, unlike dashboardIconClick, which uses the trackEvent overload that
   * takes no parameters.
   */
  fun rewardAllClick() {
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_rewardall_ck", HashMap<String, Any>())
  }

  /**
   * rewardItemClick uses the same activity_id and title keys, so a card's show event and its click
   * event can be joined.
   */
  fun rewardCardShow(activityId: String, title: String) {
    val params: MutableMap<String, Any> = HashMap()
    params["activity_id"] = activityId
    params["title"] = title
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_reward_card_sw", params)

  }

  fun rewardItemClick(activityId: String, title: String) {
    val params: MutableMap<String, Any> = HashMap()
    params["activity_id"] = activityId
    params["title"] = title
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_rewarditem_ck", params)
  }

  /**
   * A null argument is left out of the map instead of being stored as null. feeAppealCardShow does
   * the opposite and keeps a null txt entry.
   */
  @JvmStatic
  fun msgItemShow(page: String?, statisticsContent: String?) {
    val params: MutableMap<String, Any> = HashMap()
    page?.let { params["page"] = it }
    statisticsContent?.let { params["statistics_content"] = it }
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_item_sw", params)
  }

  fun msgItemClick(page: String?, statisticsContent: String?) {
    val params: MutableMap<String, Any> = HashMap()
    page?.let { params["page"] = it }
    statisticsContent?.let { params["statistics_content"] = it }
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_item_ck", params)
  }

  /**
   * @param itemId 侧边栏子项ID
   */
  @JvmStatic
  fun sidebarItemClick(itemId: String) {
    val params: MutableMap<String, Any> = HashMap()
    params["item_id"] = itemId
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "sidebar_item_ck", params)
  }

  /**
   * The page value is the literal "home", which is the same string as PAGE_TYPE_HOME.
   */
  fun orderFilterClick() {
    val params: MutableMap<String, Any> = HashMap()
    params["page"] = "home"
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_orderFilter_ck", params)
  }

  /**
   * @param page 哪页
   */
  @JvmStatic
  fun sidebarPageShow(page: String) {
    val params: MutableMap<String, Any> = HashMap()
    params["page"] = page
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "sidebar_pg_sw", params)
  }

  /**
   * No parameter map is passed here.
   */
  fun dashboardIconClick() {
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_dashboard_icon_ck")
  }

  /**
   * The Int is boxed into the map as a number, not converted to a string.
   */
  fun bottomComShow(styleType: Int) {
    val params: MutableMap<String, Any> = HashMap()
    params["style_type"] = styleType
    OmegaTracker.getInstance().trackEvent(
      EVENT_ID_PREFIX + "home_bottom_com_sw",
      params
    )
  }

  fun errorCardShow(detectType: Int, errorType: Int) {
    val params: MutableMap<String, Any> = HashMap()
    params["detect_type"] = detectType
    params["error_type"] = errorType
    OmegaTracker.getInstance()
      .trackEvent(EVENT_ID_PREFIX + "home_error_card_sw", params)
  }

  /**
   * The button text goes under the key "bt_txt", not under the parameter's own name.
   */
  fun errorCardClick(detectType: Int, errorType: Int, btnTxt: String) {
    val params: MutableMap<String, Any> = HashMap()
    params["detect_type"] = detectType
    params["error_type"] = errorType
    params["bt_txt"] = btnTxt
    OmegaTracker.getInstance()
      .trackEvent(EVENT_ID_PREFIX + "home_error_card_ck", params)
  }


  /**
   * This sends an empty map, because the event carries no attributes.
   */
  fun chooseOrderShow() {
    val params: MutableMap<String, Any> = HashMap()
    OmegaTracker.getInstance()
      .trackEvent(EVENT_ID_PREFIX + "home_choose_order_sw", params)
  }

  fun chooseOrderClick() {
    val params: MutableMap<String, Any> = HashMap()
    OmegaTracker.getInstance()
      .trackEvent(EVENT_ID_PREFIX + "home_choose_order_ck", params)
  }

  fun dashboardIconShow(dashboardName: String) {
    val params: MutableMap<String, Any> = HashMap()
    params["dashboard_name"] = dashboardName
    OmegaTracker.getInstance()
      .trackEvent(EVENT_ID_PREFIX + "home_dashboard_icon_sw", params)
  }

  /**
   * mapOf builds a read-only single-entry map instead of the mutable HashMap the other methods
   * use.
   */
  fun dataItemClick(title: String) {
    OmegaTracker.getInstance().trackEvent(
      EVENT_ID_PREFIX + "home_dataitem_ck", mapOf("data_item" to title)
    )
  }

  /**
   * Providers are asked in this order: broadcast order, order serving, mode settings, order
   * selector, heat map, then the general PageTypeService. The first non-null label wins. For
   * example, if the broadcast-order provider gives X and order serving would give Y, the result is
   * X. The fragment, null included, is handed to every provider unchanged.
   */
  @JvmStatic
  fun getPageType(fragment: Fragment?): String? {
    // 根据业务渲染页面判断是否是首页
    // 根据广播单
    BroadOrderBusinessService.getInstance().getPageTypeProvider().getPageType(
      fragment
    )?.let {
      return it
    }
    // 根据订单服务
    OrderServingService.getInstance().getPageTypeProvider().getPageType(
      fragment
    )
    ?.let {
      return it
    }

    // 根据模式设置服务
    ModeSettingsBusinessService.getInstance().getPageTypeProvider()
      .getPageType(fragment)
      ?.let {
        return it
      }
    // 根据选单服务
    OrderSelectorBusinessService.getInstance().getPageTypeProvider()
      .getPageType(fragment)
      ?.let {
        return it
      }
    // 根据热力图服务
    HotMapBusinessService.getInstance().getPageTypeProvider()
      .getPageType(fragment)?.let {
      return it
    }
    // The general service is asked only after all five business providers have returned null.
    PageTypeService.getInstance().getPageType(fragment)?.let {
      return it
    }
    // 侧滑页
    if (fragment is SidePageFragment) {
      return PAGE_TYPE_HOME_SIDE_PAGE
    }
    return PAGE_TYPE_UNKNOWN
  }

  /**
   * The response entries are merged after title, uid and city_id, so a response key with the same
   * name replaces the argument. For example, a response holding "title" to "A" sends "A". Null
   * arguments stay in the map as null values.
   */
  @JvmStatic
  fun mktResourceShow(response: Map<String, Any?>?, title: String?, uid: String?, cityId: String?) {
    val params: MutableMap<String, Any?> = HashMap()
    params["title"] = title
    params["uid"] = uid
    params["city_id"] = cityId
    response?.let { params.putAll(it) }
    OmegaTracker.getInstance()
      .trackEvent(EVENT_ID_PREFIX + "mkt_resource_sw", params)
  }

  /**
   * The same merge order applies here: entryResponse can overwrite title.
   */
  @JvmStatic
  fun mktResourceClick(entryResponse: Map<String, Any?>?, title: String?) {
    val params: MutableMap<String, Any?> = HashMap()
    params["title"] = title
    entryResponse?.let { params.putAll(it) }
    OmegaTracker.getInstance()
      .trackEvent(EVENT_ID_PREFIX + "mkt_resource_ck", params)
  }

  fun homeOnlineShow(page: String) {
    val params: MutableMap<String, Any?> = HashMap()
    params["page"] = page
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_online_sw", params)
  }

  fun homeOfflineShow(page: String) {
    val params: MutableMap<String, Any?> = HashMap()
    params["page"] = page
    OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_offline_sw", params)
  }

  fun touchPopupClick() {
    // The full event name is hard-coded here instead of being built from EVENT_ID_PREFIX.
    OmegaTracker.getInstance().trackEvent("hh_home_touch_pupop_ck")
  }

  fun touchPopupShow() {
    OmegaTracker.getInstance().trackEvent("hh_home_touch_pupop_sw")
  }

  /**
   * is_reward is sent as the raw Int passed by the caller.
   */
  fun redPacketPopupShow(isReward: Int) {
    val params: MutableMap<String, Any> = HashMap()
    params["is_reward"] = isReward
    OmegaTracker.getInstance().trackEvent("hh_home_red_packet_popup_sw", params)
  }

  fun redPacketPopupClick(isReward: Int, btTxt: String) {
    val params: MutableMap<String, Any> = HashMap()
    params["is_reward"] = isReward
    params["bt_txt"] = btTxt
    OmegaTracker.getInstance().trackEvent("hh_home_red_packet_popup_ck", params)
  }

  /**
   * A null txt is stored as a key with a null value, not left out.
   */
  fun feeAppealCardShow(txt: String?) {
    val params: MutableMap<String, Any?> = HashMap()
    params["txt"] = txt
    OmegaTracker.getInstance().trackEvent("hh_home_feeappeal_card_sw", params)
  }

  fun feeAppealCardClick(txt: String?) {
    val params: MutableMap<String, Any?> = HashMap()
    params["txt"] = txt
    OmegaTracker.getInstance().trackEvent("hh_home_feeappeal_card_ck", params)
  }
}
