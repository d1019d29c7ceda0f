package com.didi.sdk.business.core.hotmap.api;

import com.didi.sdk.business.api.PageTypeProvider;

/**
 * 热力图业务：它的页面类型
 */
public class HotMapBusinessService {

    private static final HotMapBusinessService INSTANCE = new HotMapBusinessService();

    /** None of this business's pages is a Fragment of this app, so no fragment is one of its pages. */
    private final PageTypeProvider mPageTypeProvider = fragment -> null;

    public static HotMapBusinessService getInstance() {
        return INSTANCE;
    }

    public PageTypeProvider getPageTypeProvider() {
        return mPageTypeProvider;
    }
}
