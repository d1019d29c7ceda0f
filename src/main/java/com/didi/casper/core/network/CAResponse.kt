/*
 * Response holding raw body bytes. The parser closes the OkHttp response in every case, throws
 * IOException with the status code for a non-2xx response, and otherwise reads the whole body,
 * giving null when there is none.
 */
package com.didi.casper.core.network

import java.io.IOException
import okhttp3.Response

class CAResponse {
    var data: ByteArray? = null
}

object CAResponseParser {

    /** OkHttp Response -> CAResponse；非 2xx 视为失败 */
    fun parse(response: Response): CAResponse {
        response.use {
            if (!it.isSuccessful) {
                throw IOException("HTTP ${it.code}")
            }
            return CAResponse().also { result -> result.data = it.body?.bytes() }
        }
    }
}
