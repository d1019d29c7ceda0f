/*
 * Checks the output size of ImageCompressor.compress for a large landscape JPEG. The test encodes
 * a 2000×1200 bitmap, compresses it into a temporary file with 90 as the third argument, then
 * decodes the file and checks the result's width and height.
 */
package com.didi.safety.shannon.hundredfiftysevenfxhtoizn;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {
    /**
     * TemporaryFolder deletes the output file after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void largePhotoIsScaledToLandscapeSizeThenRotated() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(2000, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

        File out = ImageCompressor.compress(RuntimeEnvironment.getApplication(), jpeg.toByteArray(), 90,
                folder.newFile("card.jpg"));

        byte[] written = Files.readAllBytes(out.toPath());
        Bitmap result = BitmapFactory.decodeByteArray(written, 0, written.length);
        // 2000×1200 becomes 1080×720 and is then turned a quarter turn, so the decoded image is
        // 720 wide and 1080 high.
        assertEquals(720, result.getWidth());
        assertEquals(1080, result.getHeight());
    }
}
