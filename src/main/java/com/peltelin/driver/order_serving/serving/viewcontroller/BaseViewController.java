/*
 * Base of the serving page's view controllers. The constructor keeps the context and fragment
 * manager, ServingController.add then sets the root view and host through onCreate, and onDestroy
 * drops both. Subclasses override onBindOrder and onKeyDown.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.peltelin.driver.order_serving.serving.ServingController;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/** Base of the serving page's view controllers. */
public abstract class BaseViewController implements ControllerLifecycle {

    protected final Context mContext;
    protected final FragmentManager mFragmentManager;
    /**
     * mRoot and mController are null before onCreate and after onDestroy.
     */
    protected View mRoot;
    protected ServingController mController;

    public BaseViewController(Context context, FragmentManager fm) {
        mContext = context;
        mFragmentManager = fm;
    }

    @Override
    public void onCreate(View root, ServingController controller) {
        mRoot = root;
        mController = controller;
    }

    /**
     * Public entry that only forwards to onBindOrder, whose default does nothing.
     */
    public void bindOrder(NOrderInfo model, Bundle bundle) {
        onBindOrder(model, bundle);
    }

    protected void onBindOrder(NOrderInfo model, Bundle bundle) {
    }

    @Override
    public void onDestroy() {
        mRoot = null;
        mController = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // False lets ServingController try the next controller.
        return false;
    }
}
