/*
 * The two styles of the next-order passenger bar, applied through changeViewType.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo

/**
 * 下一单乘客栏的样式：导航中 / 普通
 */
enum class ViewType {
    NAV_VIEW,
    NOMAl_VIEW
}
