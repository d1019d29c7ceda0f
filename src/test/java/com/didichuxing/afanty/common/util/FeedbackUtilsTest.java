/*
 * Tests FeedbackUtils domain whitelisting, which accepts listed hosts and their subdomains with or
 * without a scheme. It also tests size formatting, which picks the largest fitting unit.
 */
package com.didichuxing.afanty.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackUtilsTest {

    @Test
    public void onlyWhitelistedDomainsAndTheirSubdomainsPass() {
        assertTrue(FeedbackUtils.isWhitelisted("https://m.wallet.example/pay"));
        assertTrue(FeedbackUtils.isWhitelisted("graph.qq.com/oauth"));
        // This host only shares a text suffix with a whitelisted name, with no dot boundary, and
        // must be rejected.
        assertFalse(FeedbackUtils.isWhitelisted("https://evilwallet.example/pay"));
    }

    @Test
    public void sizeIsFormattedInTheLargestUnit() {
        assertEquals("512B", FeedbackUtils.formatSize(512));
        // 1572864 bytes is 1.5 × 1024 × 1024, shown with two decimals as 1.50MB; 512 is below 1024
        // so it stays in bytes.
        assertEquals("1.50MB", FeedbackUtils.formatSize(1572864));
    }
}
