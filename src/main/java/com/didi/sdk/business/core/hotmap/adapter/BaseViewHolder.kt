/*
 * Narrows AbsViewHolder to KFPanelInfo.IMultiItemType as the common base for panel row holders.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

abstract class BaseViewHolder(itemView: View) :
    AbsViewHolder<KFPanelInfo.IMultiItemType>(itemView)
