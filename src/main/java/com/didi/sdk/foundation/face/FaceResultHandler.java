/*
 * Static helpers around a face SDK result: parseResult copies its code and message into the
 * service's FaceResult, reportResult tracks that code together with the business code and session
 * id, and isSuccess compares it with the SDK's success code.
 */
package com.didi.sdk.foundation.face;

import com.didi.sdk.business.api.FaceVerifyServiceProvider;
import com.didi.sdk.business.api.TrackService;
import com.didichuxing.diface.core.DiFaceResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 人脸 SDK 结果的解析与上报
 */
final class FaceResultHandler {

    private FaceResultHandler() {
    }

    static FaceVerifyServiceProvider.FaceResult parseResult(DiFaceResult result) {
        // reportResult and isSuccess dereference the result, so the null returned here must be
        // handled before calling them.
        return result == null ? null : new FaceVerifyServiceProvider.FaceResult(result.getCode(), result.getMessage());
    }

    static void reportResult(String bizCode, String sessionId, FaceVerifyServiceProvider.FaceResult result) {
        Map<String, Object> params = new HashMap<>();
        params.put("biz_code", bizCode);
        params.put("session_id", sessionId);
        params.put("code", result.code);
        TrackService.getInstance().trackEvent("kf_face_verify_result", params);
    }

    static boolean isSuccess(FaceVerifyServiceProvider.FaceResult result) {
        return result.code == DiFaceResult.CODE_SUCCESS;
    }
}
