/*
 * Robolectric test that runs RenderCardsSuspendLambda over a list holding an already rendered
 * card, a null and a fresh card, and blocks until it finishes. It checks that the existing view is
 * kept and that the fresh card gets a view. The run completing also shows that the null entry is
 * tolerated.
 */
package com.didi.casper.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import com.didi.casper.core.business.model.CACasperCardModel;
import com.didi.casper.core.config.CACasperManagerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class RenderCardsSuspendLambdaTest {

    @Test
    public void onlyCardsWithoutAViewGetOne() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        CACasperCardModel rendered = card("a");
        View existing = new View(context);
        rendered.setView(existing);
        CACasperCardModel fresh = card("b");
        // The null in the middle of the list checks that missing entries are skipped rather than
        // failing the render.
        RenderCardsSuspendLambda lambda = new RenderCardsSuspendLambda(
                new CACasperManager(context, new CACasperManagerConfig()), Arrays.asList(rendered, null, fresh));

        // runBlocking drives the suspend lambda on the test thread until it completes, so the
        // assertions see its final effect.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> lambda.invoke(scope, continuation));

        // assertSame checks identity, so replacing the view with an equal new one would also fail.
        assertSame(existing, rendered.getView());
        assertNotNull(fresh.getView());
    }

    private static CACasperCardModel card(String id) {
        return new CACasperCardModel(id, "banner", "hummer", null, Collections.emptyMap());
    }
}
