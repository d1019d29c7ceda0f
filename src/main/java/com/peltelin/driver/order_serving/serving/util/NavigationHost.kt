/*
 * Page host that PageNavigator.forward hands each page it builds.
 */
package com.peltelin.driver.order_serving.serving.util

import androidx.fragment.app.Fragment

/**
 * 服务中页面的宿主：在当前页面之上展示一个页面（返回时回到当前页面）
 */
interface NavigationHost {
    fun pushPage(page: Fragment)
}
