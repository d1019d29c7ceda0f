/*
 * Holds the context, listener and NavigationAdapter that subclass presenters share. Both
 * constructors end in the four-argument one, and every presenter gets a fresh adapter.
 */
package com.didi.nav.sdk.common.presenter;

import android.content.Context;

import com.didi.map.outer.map.NavMap;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.options.NavOptions;
import com.didi.nav.sdk.common.presenter.listener.NavPresenterListener;

/** Base of the nav presenters: plans and drives routes through the navigation engine adapter. */
public abstract class BaseNavPresenter {

    protected final Context context;
    protected final NavPresenterListener listener;
    protected NavigationAdapter delegate;

    public BaseNavPresenter(Context context, NavMap map, NavPresenterListener listener) {
        // Same as the full constructor with null options.
        this(context, map, listener, null);
    }

    public BaseNavPresenter(Context context, NavMap map, NavPresenterListener listener, NavOptions options) {
        this.context = context;
        this.listener = listener;
        this.delegate = new NavigationAdapter();
    }
}
