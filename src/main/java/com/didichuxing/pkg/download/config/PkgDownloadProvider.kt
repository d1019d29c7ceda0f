/*
 * Declares, as a service provider interface, what the download code takes from its host: the
 * Application, a logger, an optional HTTP adapter, environment, token and city id.
 */
package com.didichuxing.pkg.download.config

import android.app.Application

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@ServiceProviderInterface
internal interface PkgDownloadProvider {
    fun getApplication(): Application

    fun getLogger(): Logger

    /**
     * Nullable, so callers must cope with a host that supplies no adapter.
     */
    fun getHttpAdapter(): IHttpAdapter?

    fun getXenv(): String

    fun getToken(): String?

    /**
     * 获取当前定位所属城市id
     *
     * @return 当前定位所属城市id
     */
    fun getCityId(): String?
}
