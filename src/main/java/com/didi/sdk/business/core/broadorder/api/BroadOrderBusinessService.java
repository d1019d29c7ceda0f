package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.api.PageTypeProvider;

/**
 * 广播单业务：它的页面类型
 */
public class BroadOrderBusinessService {

    private static final BroadOrderBusinessService INSTANCE = new BroadOrderBusinessService();

    /** None of this business's pages is a Fragment of this app, so no fragment is one of its pages. */
    private final PageTypeProvider mPageTypeProvider = fragment -> null;

    public static BroadOrderBusinessService getInstance() {
        return INSTANCE;
    }

    public PageTypeProvider getPageTypeProvider() {
        return mPageTypeProvider;
    }
}
