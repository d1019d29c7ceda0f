/*
 * A shared entry point holding one ServingRouter, created with the manager, so every caller gets
 * the same router.
 */
package com.didi.sdk.business.api;

/**
 * 业务服务的入口
 */
public class ServiceProviderManager {

    private static final ServiceProviderManager INSTANCE = new ServiceProviderManager();

    private final ServingRouter mServingRouter = new ServingRouter();

    public static ServiceProviderManager getInstance() {
        return INSTANCE;
    }

    public ServingRouter getServingRouter() {
        return mServingRouter;
    }
}
