/*
 * View of the next-order passenger bar, driven by the presenter given through setPresenter: it
 * takes the title, visibility, IM session id, contact-button info, a failure state and a ViewType
 * style.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

import com.didi.sdk.business.api.IMServiceProvider
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter

/**
 * 下一单（连单）乘客栏
 */
interface ISubPassengerInfoView {
    fun showGetOrderInfoFail()
    fun setViewVisible(visibility: Int)
    fun setSubPsgTitleInfo(title: String)
    fun setIMSessionId(sessionId: String?)
    fun setContactBtnControlInfo(info: IMServiceProvider.ContactBtnControlInfo?)
    fun setPresenter(presenter: SubPassengerInfoPresenter)
    fun changeViewType(type: ViewType)
}
