/*
 * Process-wide holder of the three host callbacks taken from a SmartCallConfig. initialize copies
 * them in, and the getters return them, each null until initialize has run.
 */
package com.didi.sdk.business.core.smartcall.api.config

/**
 * @ClassName SmartCall
 */
object SmartCall {

    private var mCreateSmartCallView: ICreateSmartCallView? = null

    private var mUploadCallStatus: IUploadCallStatus? = null

    private var mOpenNotification: IOpenNotification? = null

    @JvmStatic
    fun getInstance(): SmartCall = this

    fun getCallStatus(): IUploadCallStatus? = mUploadCallStatus

    fun getSmartView(): ICreateSmartCallView? = mCreateSmartCallView

    fun getOpenNotification(): IOpenNotification? = mOpenNotification

    fun initialize(config: SmartCallConfig) {
        // Only the view factory is required. A config without one throws before any field is
        // assigned, so the values from an earlier initialize stay in place.
        if (config.mCreateSmartCallView == null) {
            throw IllegalArgumentException("[来电提醒]: 请提供View！")
        }
        this.mCreateSmartCallView = config.mCreateSmartCallView
        this.mUploadCallStatus = config.mUploadCallStatus
        this.mOpenNotification = config.mOpenNotification
    }
}
