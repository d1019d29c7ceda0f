/*
 * Checks FusionWebViewFactory against FusionWebViewPool. A FusionBaseWebView built on a
 * MutableContextWrapper is released into the pool, then createWebView is called twice with the
 * same page context. The first call must return the pooled view with its wrapper's base context
 * set to the caller's context. The second call, with the pool now empty, must return a different
 * view, and the pool must end at size zero.
 */
package com.didi.onehybrid.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.MutableContextWrapper;

import com.didi.onehybrid.android.core.FusionBaseWebView;
import com.didi.onehybrid.android.pool.FusionWebViewPool;
import com.didi.onehybrid.api.core.IWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FusionWebViewFactoryTest {

    @Test
    public void pooledWebViewIsRebasedOnTheCallersContext() {
        Application app = RuntimeEnvironment.getApplication();
        // The pooled view sits on a MutableContextWrapper, which the later cast and getBaseContext
        // check rely on.
        FusionBaseWebView pooled = new FusionBaseWebView(new MutableContextWrapper(app));
        FusionWebViewPool.Instance.release(pooled);
        Context pageContext = new ContextWrapper(app);

        IWebView first = new FusionWebViewFactory().createWebView(pageContext);
        IWebView second = new FusionWebViewFactory().createWebView(pageContext);

        assertSame(pooled, first);
        // Rebasing is checked through the wrapper's base context. The view's own context stays the
        // same wrapper object.
        assertSame(pageContext, ((MutableContextWrapper) first.getView().getContext()).getBaseContext());
        assertNotSame(pooled, second);
        assertEquals(0, FusionWebViewPool.Instance.size());
    }
}
