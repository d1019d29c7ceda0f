/*
 * Contract for registering a listener and a scene type and reading selected detail; listeners get
 * loading, success or failure callbacks.
 */
package com.kf.universal.pay.onecar.view.onecar

import com.fin.pay.pay.model.FinPayPrepayInfo

interface FinPayDelegate {
    fun addFinPayListener(listener: FinPayListener)
    fun addSceneType(type: Int)
    fun getSelectedDetail(): String
    interface FinPayListener {
        fun onLoading()
        fun onSuccess(finPayPrepayInfo: FinPayPrepayInfo?)
        fun onFail()
    }
}
