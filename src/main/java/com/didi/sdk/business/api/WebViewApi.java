/*
 * Declares Params, an immutable page-type value built through its Builder.
 */
package com.didi.sdk.business.api;

/**
 * 打开网页的参数
 */
public interface WebViewApi {

    class Params {
        /** 页面类型 */
        public final int type;

        private Params(Builder builder) {
            this.type = builder.type;
        }

        public static class Builder {
            /**
             * Stays 0 when setType is never called, so the built params then report type 0.
             */
            private int type;

            public Builder setType(int type) {
                this.type = type;
                return this;
            }

            public Params build() {
                return new Params(this);
            }
        }
    }
}
