/*
 * Immutable bundle of the three optional host callbacks passed to SmartCall.initialize, built with
 * the fluent Builder or the build function in the companion. Each setter stores its callback and
 * returns the same builder, so calls can be chained, and a later call overwrites an earlier one.
 * build copies the current fields as they are, so a config built without createSmartCallView is
 * one that initialize rejects.
 */
package com.didi.sdk.business.core.smartcall.api.config

/**
 * @ClassName SmartCallConfig
 */
class SmartCallConfig(
    val mUploadCallStatus: IUploadCallStatus?,
    val mCreateSmartCallView: ICreateSmartCallView?,
    val mOpenNotification: IOpenNotification?
) {

    class Builder {

        private var mUploadCallStatus: IUploadCallStatus? = null

        private var mCreateSmartCallView: ICreateSmartCallView? = null

        private var mOpenNotification: IOpenNotification? = null

        /**
         * 上报呼叫状态
         */
        fun uploadCallStatus(callStatus: IUploadCallStatus): Builder {
            this.mUploadCallStatus = callStatus
            return this
        }

        /**
         * 创建来电提醒view
         */
        fun createSmartCallView(smartView: ICreateSmartCallView): Builder {
            this.mCreateSmartCallView = smartView
            return this
        }

        /**
         * 自定义开启通知权限弹框
         */
        fun openNotification(openNotification: IOpenNotification): Builder {
            this.mOpenNotification = openNotification
            return this
        }

        fun build(): SmartCallConfig {
            return SmartCallConfig(
                mUploadCallStatus,
                mCreateSmartCallView,
                mOpenNotification
            )
        }

    }

    companion object {
        /**
         * Runs the block with a fresh Builder as receiver, then builds. For example, build {
         * createSmartCallView(v) } gives a config whose status and notification callbacks are
         * null.
         */
        inline fun build(block: Builder.() -> Unit): SmartCallConfig {
            return Builder().apply(block).build()
        }
    }
}
