/*
 * Declares the callbacks a view controller receives: setup with its root view and serving
 * controller, teardown, and key-event handling.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.view.KeyEvent;
import android.view.View;

public interface ControllerLifecycle {

    /**
     * 控制器可以在这个函数里对控制需要的生命周期进行初始化
     */
    void onCreate(View root, com.peltelin.driver.order_serving.serving.ServingController controller);

    void onDestroy();

    boolean onKeyDown(int keyCode, KeyEvent event);

}
