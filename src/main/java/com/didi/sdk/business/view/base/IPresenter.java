/*
 * Base presenter of a page component. It holds its view, which is set after construction, and an
 * application context, and it offers empty lifecycle hooks for subclasses to override.
 */
package com.didi.sdk.business.view.base;

import android.content.Context;
import android.os.Bundle;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * 页面组件的 Presenter：持有视图与应用 context，跟随页面生命周期
 */
public abstract class IPresenter<V> {

    protected final Context globalContext;
    protected V mView;

    public IPresenter(Context context) {
        // A null context falls back to the app context from ContextProviderService.
        globalContext = context != null ? context.getApplicationContext() : ContextProviderService.getInstance().getAppContext();
    }

    public void setView(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    public void onCreatePage(Bundle arguments) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroyPage() {
    }
}
