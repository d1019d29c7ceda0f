package com.didi.casper.core.network.protocol

import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse

/**
 * Only request needs an implementation. Both download overloads have default bodies.
 */
interface CACasperHttpHandlerProtocol {

    /**
     * 下载资源
     * 注意：此方法将代替 download(url) 和 download(req)，这两个方法已经废弃，不再需要业务方实现。
     *
     * @param req 需要下载的请求数据
     * @return 请求结果
     */
    suspend fun request(req: CARequest): Result<CAResponse>

    /**
     * 下载资源
     * 此方法已经废弃，使用 request(req: CARequest) 替代
     *
     * @param url 需要下载的url
     * @return 请求结果
     */
    @Deprecated(
        "这个方法已经废弃，不需要业务实现",
        ReplaceWith("Result.success(CAResponse())", imports = ["com.didi.casper.core.network.CAResponse"])
    )
    /**
     * Returns a successful, empty CAResponse without doing any network work, so callers cannot
     * tell it apart from a real empty response.
     */
    suspend fun download(url: String): Result<CAResponse> {
        return Result.success(CAResponse())
    }

    /**
     * 下载资源
     * 此方法已经废弃，使用 request(req: CARequest) 替代
     *
     * @param req 需要下载的request
     * @return 请求结果
     */
    @Deprecated(
        "这个方法已经废弃，不需要业务实现",
        ReplaceWith("Result.success(CAResponse())", imports = ["com.didi.casper.core.network.CAResponse"])
    )
    suspend fun download(req: CARequest): Result<CAResponse> {
        return Result.success(CAResponse())
    }
}
