/*
 * Reads the model back from a broadcast Intent under EXTRA_DATA_MODEL; a null intent, a missing
 * extra or any other type yields null through the safe cast.
 */
package com.peltelin.driver.order_serving.modifydestination

import android.content.Intent
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel

/**
 * 修改目的地广播的数据
 */
object ModifyDestinationHelper {

    const val EXTRA_DATA_MODEL = "dataModel"

    /** 广播带来的修改目的地数据 */
    @JvmStatic
    fun getResult(intent: Intent?): RequestModifyDestinationModel? =
        intent?.getSerializableExtra(EXTRA_DATA_MODEL) as? RequestModifyDestinationModel
}
