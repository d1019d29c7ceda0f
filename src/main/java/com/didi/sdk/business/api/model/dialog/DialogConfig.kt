/*
 * Holds the settings a dialog framework needs: the Application, a style code and an optional
 * callback. A Builder collects them with chained setters, and the companion's build runs a
 * configuration block on a fresh Builder and returns the finished DialogConfig.
 */
package com.didi.sdk.business.api.model.dialog

import android.app.Activity
import android.app.Application

import com.didi.sdk.business.api.DialogServiceProvider

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

class DialogConfig(@NotNull val app: Application,
        @DialogStyle val dialogStyle: Int,
        @Nullable val callback: Callback?) {
/**
 * 框架回调接口
 */
interface Callback {
    fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)
    /**
     * 框架通知接入层特定事件业务时机
     */
    fun notifyDialogAction(params: Map<String, Any?>)
}

class Builder {
    @NotNull
    private lateinit var app: Application
    @DialogStyle
    private var dialogStyle = DialogStyle.KF
    @Nullable
    private var callback: Callback? = null

    @NotNull
    fun app(app: Application): Builder {
        this.app = app
        return this
    }

    @NotNull
    fun dialogStyle(@DialogStyle dialogStyle: Int) = this.apply {
        this.dialogStyle = dialogStyle
    }

    @NotNull
    fun callback(callback: Callback) = this.apply {
        this.callback = callback
    }

    @NotNull
    fun build() = DialogConfig(app, dialogStyle, callback)
}

companion object {
    inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
}
}
