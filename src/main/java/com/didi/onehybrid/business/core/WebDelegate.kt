package com.didi.onehybrid.business.core

/**
 * 容器对网页的代理
 */
interface WebDelegate {

    /** 第三方域名被拦截时的监听 */
    interface ThirdHostInterceptListener
}
