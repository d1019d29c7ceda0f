package com.didi.sdk.business.core.home.component.widgets.sidepage

import androidx.fragment.app.Fragment

/**
 * 首页侧滑页：首页埋点把它算作 home_side_page
 */
open class SidePageFragment : Fragment()
