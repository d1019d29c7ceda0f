/*
 * Installs an upgrade config on the upgrade service, then starts an upgrade check, so the config
 * is in place before the check runs. A config from the factory is used when it has one. Otherwise
 * a local adapter supplies a fixed host and a factory that builds loading dialogs on the current
 * activity.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import android.app.Dialog
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.UpgradeFactory
import com.didi.sdk.business.api.UpgradeService
import com.didi.sdk.business.api.upgrade.ILoadingDialogFactory
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.widgets.dialog.DialogHelper

object UpgradeInitHelper {

    const val API_HOST = "https://apm.driver-platform.example"

    @JvmStatic
    fun init(app: Application) {
        val config = UpgradeFactory.getInstance().createConfig(app)
        if (config != null) {
            UpgradeService.getInstance().setUpgradeConfig(config)
        } else {
            // No config supplied by the factory: use the built-in default
            UpgradeService.getInstance().setUpgradeConfig(UpgradeConfigImpl())
        }
        UpgradeService.getInstance().checkUpgrade(app)
    }

    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {

        /**
         * Returns the fixed API_HOST constant whatever the environment.
         */
        override fun getHost(): String {
            return API_HOST
        }

        override fun getCustomLoadingDialogFactory(): ILoadingDialogFactory {
            return LoadingDialogFactoryImpl()
        }
    }

    private class LoadingDialogFactoryImpl : ILoadingDialogFactory {
        override fun create(): Dialog? {
            val activity = ContextProviderService.getInstance().activity
            // When the current activity counts as destroyed, no loading dialog is built and null
            // is returned instead of attaching one to a dead window.
            if (ActivityUtils.isDestroyed(activity)) {
                return null
            }

            return DialogHelper.factory.create(activity!!, "", false)
        }

    }
}
