/*
 * Checks that a string written through what KfSmartRefreshHeaderMSharedClosure2.INSTANCE.invoke()
 * returns, then applied, can be read back from the key-value store named
 * hh_orderselector_orderSelectorConfig obtained through KVStorageServiceManager.
 */
package com.didi.sdk.business.core.orderselector.view.widgets;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.KVStorageServiceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KfSmartRefreshHeaderMSharedClosure2Test {

    @Test
    public void opensTheOrderSelectorConfigStore() {
        KfSmartRefreshHeaderMSharedClosure2.INSTANCE.invoke().putString("last_refresh", "12:00").apply();

        assertEquals("12:00", KVStorageServiceManager.getProvider()
                .getStore("hh_orderselector_orderSelectorConfig").getString("last_refresh", null));
    }
}
