/*
 * Sets up the Casper SDK in one call: it initializes the SDK with the application context and a
 * configured URL, starts the Hummer module, then registers four service implementations, each
 * keyed by the protocol class it provides. It then starts a background IO coroutine that preloads
 * card templates and hooks an activity-stack listener onto the application. A private helper can
 * launch a separate preview download on the IO dispatcher.
 */
package com.lorretro.libdynamic.casper.init

import android.util.SparseArray

import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.business.CasperPreviewDownloader
import com.didi.casper.core.config.CasperInitParams
import com.didi.casper.core.config.CasperSettings
import com.lorretro.libdynamic.KfDynamicConfig

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CasperInitHelper {

    /**
     * 初始化 Casper SDK
     * 此方法会初始化核心 SDK、网络模块以及各个子模块
     */
    @JvmStatic
    fun init(config: KfDynamicConfig) {
        // apply makes CasperSdk the receiver, so initialize and each registerService below are
        // calls on it, run in the order written; the SDK is initialized before any service is
        // registered.
        com.didi.casper.core.sdk.CasperSdk.apply {
            // 初始化SDK配置
            initialize(
                CasperInitParams(
                    application = config.application as android.content.Context,
                    config = CasperSettings(url = config.casperConfig?.url() ?: "")
                )
            )

            // 初始化各个子模块
            com.didi.casper.hummermodule.HummerModuleInitializer().init()

            // 添加依赖注入配置
            registerService(
                com.lorretro.libdynamic.casper.KfCasperDependency(config),
                com.didi.casper.core.base.protocol.CasperDependencyProtocol::class.java
            )

            // 添加网络配置
            registerService(
                com.lorretro.libdynamic.casper.KfCasperNetwork(),
                com.didi.casper.core.network.protocol.CasperNetworkProtocol::class.java
            )

            // 添加 native 通信工厂
            registerService(
                com.lorretro.libdynamic.casper.KfNativeBridgeFactory(),
                com.didi.casper.core.fragment.CasperNativeBridgeFactory::class.java
            )

            // 添加 UT 工厂
            registerService(
                com.lorretro.libdynamic.casper.KfTrackerFactory(config),
                com.didi.casper.core.base.protocol.CasperTrackerFactory::class.java
            )

            // 预下载casper卡片模板
            GlobalScope.launch(
                kotlinx.coroutines.Dispatchers.IO
            ) {
                // 预下载casper卡片模板
                com.didi.casper.core.loader.cache.CasperCardCache.preloadTemplates()
            }

            // 配置监听activity事件
            config.application?.let {
                // Runs only when application is non-null; the listener is given the current
                // activity stack as a SparseArray and an isEmpty flag.
                com.lorretro.libdynamic.activity.ActivityStackMonitor.instance.register(
                    it,
                    object :
                        com.lorretro.libdynamic.activity.OnActivityChangedListener {
                        override fun onActivityChanged(stack: SparseArray<String>, isEmpty: Boolean) {
                            if (!isEmpty) {
                                GlobalScope.launch(
                                    kotlinx.coroutines.Dispatchers.IO
                                ) {
                                }
                            }
                        }
                    }
                )
            }

        }
    }

    private fun casperCardsPreviewDownload() {
        GlobalScope.launch(
            kotlinx.coroutines.Dispatchers.IO
        ) {
            // GlobalScope ties this download to no lifecycle; download is given a lambda that
            // builds a new CACasperPreviewRequestModel.
            CasperPreviewDownloader.download {
                CACasperPreviewRequestModel()
            }
        }
    }

}
