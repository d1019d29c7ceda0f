/*
 * Builds a Fragment of a given class by reflection and passes it to a NavigationHost.
 */
package com.peltelin.driver.order_serving.serving.util

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 服务中页面之间的跳转
 */
object PageNavigator {

    /** 创建 [pageClass] 页面（带 [args]），交给 [host] 展示在当前页面之上 */
    @JvmStatic
    fun forward(pageClass: Class<*>, args: Bundle, host: NavigationHost) {
        // The class must be a Fragment with an accessible no-argument constructor, or the
        // reflection or the cast throws.
        val page = pageClass.getDeclaredConstructor().newInstance() as Fragment
        page.arguments = args
        host.pushPage(page)
    }
}
