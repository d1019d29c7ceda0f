/*
 * Checks that preloading a junction enlargement item fetches its image once through the request
 * manager's HTTP client, with "?type=hwebp" appended to the item URL, and that the cache then
 * returns the decoded bitmap for that item. The fetch finishes off the test thread, so the test
 * polls with short sleeps while running the main looper. The cache is destroyed when the test is
 * done.
 */
package com.didi.hawiinav.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.didi.hawiinav.core.engine.state.CoreState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnlargeMapCacheTest {

    @Test
    public void preloadDownloadsTheJunctionImageOnceAndServesIt() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] image = png.toByteArray();
        final List<String> requested = new ArrayList<>();
        RequestManager requestManager = new RequestManager();
        // The source has a non-empty name and an HTTP client, which init requires according to
        // RequestManagerTest; its other answers are fixed values or null. The client records every
        // GET path and answers with the 8 by 8 PNG.
        requestManager.init(new RequestSource() {
            public String getName() { return "driver"; }
            public RequestInfo getRequestInfo() { return null; }
            public int getVersion() { return 1; }
            public HttpClient getHttpClient() {
                return new HttpClient() {
                    public byte[] get(String path) { requested.add(path); return image; }
                    public byte[] post(String path, byte[] body) { return null; }
                };
            }
            public boolean isDayMode() { return true; }
            public NorthMode getNorthMode() { return null; }
            public boolean isNavigating() { return true; }
            public CoreState getCoreState() { return null; }
        }, RuntimeEnvironment.getApplication());
        EnlargeMapCache cache = new EnlargeMapCache(requestManager);
        EnlargeMapItem item = new EnlargeMapItem();
        item.url = "https://map.example/enlarge/123_4";
        // Before a preload the cache has nothing for the item and returns null instead of
        // fetching.
        assertNull(cache.getBitmap(item));

        cache.preload(new EnlargeMapItem[]{item}, false);
        Bitmap bitmap = null;
        // Polls up to 250 times, 20 ms apart (about 5 s), running pending main-looper tasks before
        // each lookup so that a result posted back to the main thread is delivered.
        for (int i = 0; i < 250 && bitmap == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            bitmap = cache.getBitmap(item);
        }
        assertNotNull(bitmap);
        // Exactly one request was made, and it was for the item URL with the type query added.
        assertEquals(1, requested.size());
        assertEquals(item.url + "?type=hwebp", requested.get(0));
        cache.destroy();
    }
}
