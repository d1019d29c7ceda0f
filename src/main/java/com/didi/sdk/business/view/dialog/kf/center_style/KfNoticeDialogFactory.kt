/*
 * Implements DialogFactory so each DialogInfo becomes a new center-style notice fragment.
 */
package com.didi.sdk.business.view.dialog.kf.center_style

import com.didi.sdk.business.api.DialogServiceProvider

/**
 * 创建 智能客服的通告弹窗
 */
class KfNoticeDialogFactory : DialogServiceProvider.DialogFactory {
    /**
     * Each call builds a separate fragment instance.
     */
    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): KfNoticeDialogFragment {
        return KfNoticeDialogFragment(dialogInfo)
    }
}
