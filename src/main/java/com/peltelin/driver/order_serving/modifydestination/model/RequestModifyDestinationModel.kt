/*
 * Serializable so it can ride as an Intent extra; oid may be null.
 */
package com.peltelin.driver.order_serving.modifydestination.model

import java.io.Serializable

/**
 * 修改目的地的请求数据（广播 extra "dataModel"）
 */
class RequestModifyDestinationModel : Serializable {
    var oid: String? = null
}
