/*
 * View of the serial-order prompt: init, hide and destroy calls, plus three display states, one
 * without an order and two with a BroadOrder.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import com.didi.sdk.business.core.broadorder.model.BroadOrder

/**
 * 连续抢单提示视图
 */
interface ISerialOrderView {
    fun initView()
    fun destroyView()
    fun hideView()

    /** 已有抢到的单（订单已被抢） */
    fun showOrderGrabbed()
    fun showSpeedOrder(order: BroadOrder)
    fun showOrder(order: BroadOrder)
}
