/*
 * Checks that isTrafficReportAllowed gives true for a param under a simplified-Chinese default
 * locale and false for the same param under US English.
 */
package com.sdk.address.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sdk.poibase.AddressParam;

import org.junit.After;
import org.junit.Test;

import java.util.Locale;

public class AddressParamCheckerTest {

    /**
     * Captured when the test instance is built, before the test changes the JVM default, and
     * restored after each test.
     */
    private final Locale original = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(original);
    }

    @Test
    public void trafficReportOnlyForChineseLanguage() {
        AddressParam param = new AddressParam();
        param.productid = 260;

        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertTrue(AddressParamChecker.isTrafficReportAllowed(param));

        Locale.setDefault(Locale.US);
        assertFalse(AddressParamChecker.isTrafficReportAllowed(param));
    }
}
