/*
 * A stateless function that supplies a main-thread coroutine scope on demand.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 按需创建主线程协程作用域
 */
internal object HomeJinGangViewMainScopeClosure2 : () -> CoroutineScope {
    /**
     * Every call makes a fresh scope, which the caller must cancel.
     */
    override fun invoke(): CoroutineScope {
        return MainScope()
    }
}
