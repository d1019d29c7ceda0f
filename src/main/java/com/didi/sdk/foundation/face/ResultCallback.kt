/*
 * Parses a face-verification result, reports it under the request's bizCode and session id, and
 * passes it to the optional listener.
 */
package com.didi.sdk.foundation.face

import com.didi.sdk.business.api.FaceVerifyContract
import com.didi.sdk.business.api.FaceVerifyService
import com.didichuxing.diface.core.DiFaceResult
import com.didichuxing.diface.hundredfiftysevenvhfhu_2.DiFaceCallback

internal class ResultCallback(private val request: FaceVerifyContract.Param,
                     private val listener: FaceVerifyContract.Callback?) : DiFaceCallback {
    override fun onResult(result: DiFaceResult) {
        val parseResult = FaceResultHandler.parseResult(result)
        // If parsing returns null, nothing is reported and the listener is never called.
        if (parseResult != null) {
            FaceResultHandler.reportResult(request.bizCode, result.sessionId, parseResult)
            // Only a successful result gets this second report, and only when a result reporter
            // exists.
            if (FaceResultHandler.isSuccess(parseResult)) {
                FaceVerifyService.getInstance()
                        .getProvider()
                        .getResultReporter()
                        ?.report(request.bizCode, 3, result.sessionId)
            }
            listener?.handleCallback(parseResult)
        }
    }
}
