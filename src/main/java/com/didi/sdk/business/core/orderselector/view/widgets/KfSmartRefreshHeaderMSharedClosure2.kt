/*
 * Callable object returning the key-value storage named for the order selector config.
 */
package com.didi.sdk.business.core.orderselector.view.widgets

import com.didi.sdk.business.api.KVStorageServiceManager
import com.didi.sdk.business.api.KVStorageServiceProvider

internal object KfSmartRefreshHeaderMSharedClosure2 : () -> KVStorageServiceProvider.Storage? {
    override operator fun invoke(): KVStorageServiceProvider.Storage? {
        // Looked up anew on each call, and the result may be null.
        return KVStorageServiceManager.getProvider().getStorage("hh_orderselector_orderSelectorConfig")
    }
}
