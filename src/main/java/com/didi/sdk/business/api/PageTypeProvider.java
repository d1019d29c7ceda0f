/*
 * A business names a Fragment's page type, or null if it is not its page.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.Fragment;

/**
 * 页面类型：一个业务说出某个页面（Fragment）是它的哪一页，不是它的页面时为 null
 */
public interface PageTypeProvider {

    String getPageType(Fragment fragment);
}
