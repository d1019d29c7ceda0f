/*
 * Declares the face verification provider: it is initialised with a config, then started with
 * either FaceParams and a ResultCallback that gets a FaceResult, or a FaceVerifyRequest and a
 * Callback that gets a bare int.
 */
package com.didi.sdk.business.api;

/**
 * 人脸核验服务的类型
 */
public interface FaceVerifyServiceProvider {

    void init(FaceVerifyServiceInitConfig config);

    FaceVerifyServiceInitConfig getConfig();

    void startVerify(FaceParams params, ResultCallback callback);

    void startVerify(FaceVerifyRequest request, Callback callback);

    boolean canVerify(FaceParams params);

    /** 核验结果的上报方：初始化配置里业务给的 */
    default FaceVerifyServiceInitConfig.ResultReporter getResultReporter() {
        // Null when the provider has no config yet, or when the config carries no reporter.
        FaceVerifyServiceInitConfig config = getConfig();
        return config == null ? null : config.getResultReporter();
    }

    /** 核验结果：code 0 通过，其他为未通过 */
    class FaceResult {
        public final int code;
        public final String message;

        public FaceResult(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Adds nothing to the contract callback; the FaceParams overload of startVerify reports
     * through it.
     */
    interface ResultCallback extends FaceVerifyContract.Callback {
    }

    /**
     * 核验结果：0 通过，其他为未通过
     */
    interface Callback {
        void handleCallback(int result);
    }

    class FaceParams implements FaceVerifyContract.Param {
        private final String mBizCode;
        private final String mSessionId;

        /**
         * Private, so FaceParams are made only through the Builder; fields left unset on the
         * builder stay null.
         */
        private FaceParams(String bizCode, String sessionId) {
            mBizCode = bizCode;
            mSessionId = sessionId;
        }

        @Override
        public String getBizCode() {
            return mBizCode;
        }

        public String getSessionId() {
            return mSessionId;
        }

        public static class Builder {
            private String mBizCode;
            private String mSessionId;

            public Builder setBizCode(String bizCode) {
                mBizCode = bizCode;
                return this;
            }

            public Builder setSessionId(String sessionId) {
                mSessionId = sessionId;
                return this;
            }

            public FaceParams build() {
                return new FaceParams(mBizCode, mSessionId);
            }
        }
    }

    /**
     * Mutable request of the second startVerify overload; fields that are not set keep the Java
     * defaults: 0, false and null.
     */
    class FaceVerifyRequest {
        public String bizCode;
        public long driverId;
        public String greatId;
        public boolean debug;
    }
}
