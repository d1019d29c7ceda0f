/*
 * Checks that ScreenShotHelper.scaleBitmap shrinks a large bitmap below MAX_BYTES, and that
 * saveBitmap writes it to an existing file under a "/share/" directory.
 */
package com.didi.sdk.foundation.share;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.didi.sdk.business.api.ContextProviderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenShotHelperTest {

    @Test
    public void bigScreenshotIsScaledUnderTenMegabytesAndSavedToTheShareCache() {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        // At 4 bytes per ARGB_8888 pixel, 2000 × 2000 comes to 16,000,000 bytes.
        Bitmap big = Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888);

        Bitmap scaled = ScreenShotHelper.getInstance().scaleBitmap(big);
        // The size is computed here as width × height × 4, the ARGB_8888 byte count, and must be
        // below MAX_BYTES.
        assertTrue(scaled.getWidth() * scaled.getHeight() * 4 < ScreenShotHelper.MAX_BYTES);

        // The returned path must contain "/share/" and point to a file that exists.
        String path = ScreenShotHelper.getInstance().saveBitmap(scaled, false);
        assertTrue(path.contains("/share/") && new File(path).exists());
    }
}
