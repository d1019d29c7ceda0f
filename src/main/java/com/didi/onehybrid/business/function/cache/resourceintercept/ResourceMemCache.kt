package com.didi.onehybrid.business.function.cache.resourceintercept

import androidx.collection.LruCache
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource

/** 网页资源的内存 LRU 缓存 */
class ResourceMemCache(maxSize: Int) : LruCache<String, ICacheWebResource>(maxSize)
