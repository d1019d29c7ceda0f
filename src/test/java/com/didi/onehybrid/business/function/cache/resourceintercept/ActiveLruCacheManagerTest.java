/*
 * Checks ActiveLruCacheManager.INSTANCE, a shared in-memory cache keyed by url. After
 * FusionEngine.init, get returns the exact object that was put, and after remove it returns null.
 * It also checks that the cache's size limit is above 1.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.onehybrid.FusionEngine;
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActiveLruCacheManagerTest {

    @Test
    public void activatedResourceIsServedFromMemoryUntilRemoved() {
        FusionEngine.init(RuntimeEnvironment.getApplication());
        // An anonymous resource with no overrides; only its identity matters to the asserts.
        ICacheWebResource resource = new ICacheWebResource() { };

        ActiveLruCacheManager.INSTANCE.put("https://h5.example/app.js", resource);

        assertTrue(ActiveLruCacheManager.INSTANCE.maxSize() > 1);
        // assertSame checks identity, so the cache must hand back the stored object itself.
        assertSame(resource, ActiveLruCacheManager.INSTANCE.get("https://h5.example/app.js"));
        ActiveLruCacheManager.INSTANCE.remove("https://h5.example/app.js");
        assertNull(ActiveLruCacheManager.INSTANCE.get("https://h5.example/app.js"));
    }
}
