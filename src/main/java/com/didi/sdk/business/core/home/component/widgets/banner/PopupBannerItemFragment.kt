/*
 * Base for popup banner pages shown in a hybrid view. Subclasses supply their banner data and
 * report clicks or closing to one registered listener. While no listener is registered, these
 * calls do nothing.
 */
package com.didi.sdk.business.core.home.component.widgets.banner

import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.didi.sdk.foundation.hybrid.view.HybridFragment

/**
 * Popup Banner 基类
 */
abstract class PopupBannerItemFragment : HybridFragment() {
    private var mEventListener: ChildBannerEventListener? = null

    /**
     * 注册事件监听
     */
    internal fun registerEventListener(listener: ChildBannerEventListener) {
        this.mEventListener = listener
    }

    /**
     * 返回{@link PopupBannerItem.Data} 数据
     */
    abstract fun getData(): PopupBannerItem.Data

    /**
     * 关闭当前弹窗
     */
    protected fun close() {
        mEventListener?.onBannerAction(getData())
    }

    /**
     * 关闭所有弹窗
     */
    protected fun closeAll() {
        mEventListener?.onCloseAll()
    }

    /**
     * Makes the same onBannerAction call as close(), so the listener receives identical data for a
     * click and a single close.
     */
    protected fun onClickBanner() {
        mEventListener?.onBannerAction(getData())
    }

    override fun onResume() {
        super.onResume()
    }
}
