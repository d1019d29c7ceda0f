/*
 * Asks a Fragment for its own page type when it implements PageTypeProvider, passing itself as the
 * argument; any other Fragment, or null, gives null.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.Fragment;

/**
 * 通用页面类型：各业务之外的页面，由页面自己说出类型（实现 {@link PageTypeProvider} 的 Fragment）
 */
public class PageTypeService {

    private static final PageTypeService INSTANCE = new PageTypeService();

    public static PageTypeService getInstance() {
        return INSTANCE;
    }

    public String getPageType(Fragment fragment) {
        return fragment instanceof PageTypeProvider ? ((PageTypeProvider) fragment).getPageType(fragment) : null;
    }
}
