package com.didi.sdk.business.api;

import android.content.Context;

/**
 * 人脸核验服务的初始化配置
 */
public class FaceVerifyServiceInitConfig {

    /** Reports a verification step (3 = verified) of a business session. */
    public interface ResultReporter {
        void report(String bizCode, int step, String sessionId);
    }

    private final Context context;
    private final ResultReporter resultReporter;

    public FaceVerifyServiceInitConfig(Context context, ResultReporter resultReporter) {
        this.context = context;
        this.resultReporter = resultReporter;
    }

    /** The context the face SDK is initialised with. */
    public Context getContext() {
        return context;
    }

    public ResultReporter getResultReporter() {
        return resultReporter;
    }
}
