/*
 * Process-wide nullable slot for the current UniversalPayParams, null until set.
 */
package com.kf.universal.base.omega

import com.kf.universal.open.param.UniversalPayParams

/** 当前收银台的参数，埋点时带上。 */
object PayParamsHolder {
    var payParams: UniversalPayParams? = null
}
