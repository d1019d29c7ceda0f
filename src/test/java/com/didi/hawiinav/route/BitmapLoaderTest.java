/*
 * Checks that the loader fetches a URL through its source at most once. It keeps the bytes in the
 * source's cache directory as a file named after the last URL segment plus ".dat", and a new
 * loader over the same directory reads that file without downloading again.
 */
package com.didi.hawiinav.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.didi.map.common.MapBitmapSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Counts download calls across every source a test builds, so a count that stays unchanged
     * shows no network fetch happened.
     */
    private int downloads;

    private MapBitmapSource source(final File dir, final byte[] served) {
        return new MapBitmapSource() {
            @Override
            public String getCacheDir() {
                return dir.getPath();
            }

            @Override
            public byte[] download(String url) {
                // Answers every URL with the same bytes; a null array acts as a source that cannot
                // download.
                downloads++;
                return served;
            }
        };
    }

    @Test
    public void loadDownloadsOnceKeepsOnDiskAndServesFromDiskLater() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File dir = folder.newFolder("icons");
        String url = "https://map.example/icons/junction_12";

        BitmapLoader loader = new BitmapLoader(source(dir, png.toByteArray()), 4);
        // getBitmap never fetches, so it returns null before any load.
        assertNull(loader.getBitmap(url));
        assertNotNull(loader.loadBitmap(url));
        // The second load does not download again; the count below stays at 1.
        assertNotNull(loader.loadBitmap(url));
        assertEquals(1, downloads);
        assertTrue(new File(dir, "junction_12.dat").isFile());

        // The second loader's source serves nothing, so a non-null bitmap here can only come from
        // the file the first loader wrote.
        BitmapLoader offline = new BitmapLoader(source(dir, null), 4);
        assertNotNull(offline.getBitmap(url));
        assertEquals(1, downloads);
    }
}
