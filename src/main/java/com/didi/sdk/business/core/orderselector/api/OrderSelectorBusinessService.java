package com.didi.sdk.business.core.orderselector.api;

import com.didi.sdk.business.api.PageTypeProvider;

/**
 * 选单（订单大厅）业务：它的页面类型
 */
public class OrderSelectorBusinessService {

    private static final OrderSelectorBusinessService INSTANCE = new OrderSelectorBusinessService();

    /** None of this business's pages is a Fragment of this app, so no fragment is one of its pages. */
    private final PageTypeProvider mPageTypeProvider = fragment -> null;

    public static OrderSelectorBusinessService getInstance() {
        return INSTANCE;
    }

    public PageTypeProvider getPageTypeProvider() {
        return mPageTypeProvider;
    }
}
