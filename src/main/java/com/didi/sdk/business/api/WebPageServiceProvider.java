/*
 * Holds WebParams, an immutable query string built through its Builder and appended by
 * WebPageService.open(Activity, String, WebParams).
 */
package com.didi.sdk.business.api;

/**
 * 网页服务的类型
 */
public interface WebPageServiceProvider {

    /**
     * 打开网页的参数：附加到链接上的查询串
     */
    class WebParams {
        private final String mQuery;

        private WebParams(String query) {
            mQuery = query;
        }

        public String getQuery() {
            return mQuery;
        }

        public static class Builder {
            private String mQuery;

            public Builder setQuery(String query) {
                mQuery = query;
                return this;
            }

            /**
             * A query never set stays null, which WebPageService treats as nothing to append.
             */
            public WebParams build() {
                return new WebParams(mQuery);
            }
        }
    }
}
