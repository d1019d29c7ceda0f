package com.didi.ph.foundation.api.provider;

/**
 * 请求装饰提供
 */
public interface RequestDecorator {
    /**
     * 装饰请求
     *
     * @param request 请求
     * @param methodApi 方法
     * @param httpUrl URL
     * @return 装饰完成的请求
     */
    <V> com.didichuxing.kop.request.KopRequest<V> decorate(com.didichuxing.kop.request.KopRequest<V> request, String methodApi, String httpUrl);
}
