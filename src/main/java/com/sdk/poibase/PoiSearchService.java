/*
 * Host-provided search; results or an IOException come back through the callback.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.recsug.RpcRecSug;

/**
 * 接入方自定义的 poi 检索服务
 */
public interface PoiSearchService {
    void search(String query, ResultCallback<RpcRecSug> callback);
}
