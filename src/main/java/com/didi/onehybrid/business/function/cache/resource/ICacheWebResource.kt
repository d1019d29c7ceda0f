package com.didi.onehybrid.business.function.cache.resource

/** 缓存的网页资源 */
interface ICacheWebResource
