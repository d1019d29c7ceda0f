/*
 * Loads the KV storage provider through the SPI ServiceLoader and initializes it. It then writes
 * two values through a mutable store with an asynchronous commit, and reads them back through a
 * read-only store of the same name. The commit result is awaited by pumping the main looper until
 * the callback fires or five seconds pass.
 */
package com.didi.sdk.foundation.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.business.api.KVStorageConfig;
import com.didi.sdk.business.api.KVStorageServiceProvider;
import com.didichuxing.foundation.spi.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KVStorageServiceTest {

    @Test
    public void committedValuesAreReadBackFromTheStoreOfTheSameName() {
        KVStorageServiceProvider service = ServiceLoader.load(KVStorageServiceProvider.class).get();
        service.init(new KVStorageConfig(RuntimeEnvironment.getApplication(), false, 1, false));
        List<Boolean> results = new ArrayList<>();

        service.getMutableStore("hh_orderselector_orderSelectorConfig")
                .putString("sort", "distance").putInt("radius", 3)
                .commit(results::add);
        // 5_000_000_000 ns is five seconds; the loop stops earlier once the commit callback adds
        // its result.
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (results.isEmpty() && System.nanoTime() < deadline) {
            // Idling the paused main looper runs any posted commit callback; without it results
            // could stay empty until the deadline.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A list of exactly one true means the commit callback ran once and reported success.
        assertEquals(List.of(true), results);
        KVStorageServiceProvider.KVStore store = service.getStore("hh_orderselector_orderSelectorConfig");
        assertEquals("distance", store.getString("sort", null));
        assertEquals(3, store.getInt("radius", 0));
        assertTrue(store.contains("radius"));
    }
}
