/*
 * Page-level presenter that keeps the page's argument bundle and mirrors its view into t_.
 */
package com.didi.sdk.business.view.base;

import android.content.Context;
import android.os.Bundle;

/**
 * 页面级 Presenter：持有页面参数，视图为 {@link #t_}
 */
public class PresenterGroup<V> extends IPresenter<V> {

    protected final Bundle mArguments;
    protected V t_;

    public PresenterGroup(Context context, Bundle arguments) {
        super(context);
        mArguments = arguments;
    }

    @Override
    public void setView(V view) {
        super.setView(view);
        // Keeps t_ in step with mView on each setView.
        t_ = view;
    }
}
