/*
 * Checks that ResourceInterceptItem fetches a GET script from the network once and serves the
 * repeat request from its cache. A POST to the same url is not intercepted. The local backend
 * answers hybrid-cache/app.js with a script body. The test counts backend requests for that path
 * before and after two intercepts and expects a difference of one. It also checks the returned
 * CacheWebResource's data and MIME type, and that the second result equals the first.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import com.didi.onehybrid.FusionEngine;
import com.didi.onehybrid.api.wrapper.IWebResourceRequest;
import com.didi.onehybrid.business.function.cache.resource.CacheWebResource;
import com.didi.onehybrid.business.setting.FusionSettingSupervisor;
import com.didi.onehybrid.devmode.FusionRuntimeInfo;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceInterceptItemTest {

    /**
     * A minimal request that exposes only the url and the method.
     */
    private static IWebResourceRequest request(String method, String url) {
        return new IWebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public String getMethod() {
                return method;
            }
        };
    }

    /**
     * Counts every recorded request for the script path, including earlier traffic, so callers
     * compare against a baseline.
     */
    private static long appJsRequests(LocalBackend backend) {
        return backend.requests().stream().filter(r -> r.getPath().endsWith("/hybrid-cache/app.js")).count();
    }

    @Test
    public void scriptIsLoadedOnceThenServedFromCache() {
        FusionEngine.init(RuntimeEnvironment.getApplication());
        LocalBackend backend = LocalBackend.start();
        backend.answer("hybrid-cache/app.js", "var answer = 42;");
        // Baseline, so that only fetches made by this test count.
        long before = appJsRequests(backend);
        ResourceInterceptItem item = new ResourceInterceptItem(
                new FusionSettingSupervisor(Collections.emptyList(), null), new FusionRuntimeInfo());
        String url = "https://h5.example/hybrid-cache/app.js";

        // Each call gets a fresh but equal request object, so the cache hit cannot depend on
        // request identity.
        CacheWebResource first = (CacheWebResource) item.shouldInterceptRequest(null, request("GET", url));
        CacheWebResource second = (CacheWebResource) item.shouldInterceptRequest(null, request("GET", url));

        assertEquals("var answer = 42;", new String(first.getData()));
        assertEquals("application/javascript", first.getMimeType());
        // Uses assertEquals, not assertSame: the second result only has to be equal to the first.
        assertEquals(second, first);
        // Exactly one network fetch across both GET intercepts.
        assertEquals(1, appJsRequests(backend) - before);
        // Null is WebView's signal that the request is not intercepted and loads normally.
        assertNull(item.shouldInterceptRequest(null, request("POST", url)));
    }
}
