/*
 * Checks that loading a template script through the loader manager fetches it over the network
 * once and then returns the cached file. The test points the utilities at the Robolectric
 * application and has a local backend serve a fixed script body for the template path. It then
 * calls the suspending loadJS twice through runBlocking. Finally it compares the file contents,
 * the identity of the two files, and the number of backend requests for that path.
 */
package com.didi.casper.core.loader;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.didi.casper.core.base.util.CasperUtils;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CACasperLoaderMangerTest {
    private static final String URL = "https://ct.example/casper/template/card-1.js";

    @Test
    public void templateIsDownloadedOnceThenServedFromCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The context is set before any load, because loadJS takes no context argument.
        CasperUtils.INSTANCE.setApplicationContext(app);
        LocalBackend backend = LocalBackend.start();
        // Reset runs before the answer is registered and before any load, so the request count
        // checked at the end covers only the two loads below.
        backend.reset();
        backend.answer("casper/template/card-1.js", "render({type:'card'})");

        File first = load();
        File second = load();

        assertEquals("render({type:'card'})", new String(Files.readAllBytes(first.toPath()), StandardCharsets.UTF_8));
        // Equal File objects show that the second load resolved to the same cached path.
        assertEquals(first, second);
        // Two loads with only one matching request show that the second load was served from
        // cache.
        assertEquals(1, backend.requests().stream().filter(r -> r.getPath().contains("card-1.js")).count());
    }

    private static File load() throws InterruptedException {
        // runBlocking drives the suspending loadJS from plain Java and passes the lambda's
        // continuation through; the second argument is null.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> CACasperLoaderManger.INSTANCE.loadJS(URL, null, continuation));
    }
}
