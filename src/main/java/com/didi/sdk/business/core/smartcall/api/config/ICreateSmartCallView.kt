/*
 * Callback the host supplies to turn a SecurityCallEntity into the incoming-call reminder view
 * that SmartCall returns from getSmartView.
 */
package com.didi.sdk.business.core.smartcall.api.config

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/**
 * @ClassName ICreateSmartCallView
 * @Description 创建来电提醒View
 */
interface ICreateSmartCallView {
    fun createSmartCallView(securityCallEntity: SecurityCallEntity): ICallIngInterface
}
