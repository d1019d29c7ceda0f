/*
 * Checks the query string KOPBuilder builds with a fixed secret. Ordinary params appear in the
 * output, a putSign param only feeds the signature, and the sign is a 32-digit hex digest.
 */
package com.didichuxing.tracklib.component.http.builder;

import static org.junit.Assert.assertEquals;

import com.didichuxing.tracklib.config.SignConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KOPBuilderTest {

    @Test
    public void signIsMd5OfSecretAroundSortedParams() {
        // The secret is set through static SignConfig, so it stays in place for later code in the
        // same process.
        SignConfig.setSecret("k0");
        KOPBuilder builder = new KOPBuilder();
        builder.put(KOPBuilder.APP_KEY, "driver");
        builder.put(KOPBuilder.API, "");
        // p=s is absent from the expected string, showing that putSign values enter the sign but
        // are not emitted.
        builder.putSign("p", "s");

        // empty values become "-1"; keys are sorted; sign covers params and sign-only params
        assertEquals("api=-1&appKey=driver&sign=4a6d906552094c2c5c7471985a4d3299", builder.build());
    }
}
