/*
 * Customizes the base bottom-style dialog: the title text size becomes 18 and the main icon is
 * resized to a square. Each change applies only when the base class returns a non-null view.
 */
package com.didi.sdk.business.core.hotmap.hundredfiftysevenngomqtzdo

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.ScreenUtils
import com.didi.sdk.tools.widgets.KfTextView

class BlockNavDialog(dialogInfo: DialogServiceProvider.DialogInfo): HHDialogFragment(dialogInfo) {

    override fun getTitleView(): KfTextView? {
        return super.getTitleView()?.also {
            it.textSize = 18f
        }
    }

    override fun getMainIconView(): ImageView? {
        return super.getMainIconView()?.also {
            val params = it.layoutParams
            // Height and width get the same converted value, so the icon stays square.
            params.height = ScreenUtils.dp2px(R.dimen._150_dp)
            params.width = ScreenUtils.dp2px(R.dimen._150_dp)
            // Reassigning layoutParams makes the view take up the changed size.
            it.layoutParams = params
        }
    }
}
