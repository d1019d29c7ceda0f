/*
 * Declares the page config that opening an H5 page takes, built with a Builder.
 */
package com.didi.sdk.business.api;

/**
 * H5 页面服务
 */
public interface HybridServiceProvider {

    /**
     * 打开页面的参数
     */
    class PageConfig {
        private String args;

        public String getArgs() {
            return args;
        }

        public static class Builder {
            private final PageConfig mConfig = new PageConfig();

            public Builder setArgs(String args) {
                mConfig.args = args;
                return this;
            }

            public PageConfig build() {
                // Returns the same instance each time, so a later setArgs also changes configs
                // already built.
                return mConfig;
            }
        }
    }
}
