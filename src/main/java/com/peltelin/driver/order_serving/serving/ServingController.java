package com.peltelin.driver.order_serving.serving;

import android.view.KeyEvent;
import android.view.View;

import com.peltelin.driver.order_serving.serving.viewcontroller.ControllerLifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * The serving page's host of view controllers: creates them on its root view, passes key events
 * and destroys them with the page.
 */
public class ServingController {

    private final List<ControllerLifecycle> controllers = new ArrayList<>();

    public void add(View root, ControllerLifecycle controller) {
        controllers.add(controller);
        controller.onCreate(root, this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (ControllerLifecycle c : controllers) {
            if (c.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    public void destroy() {
        for (ControllerLifecycle c : controllers) {
            c.onDestroy();
        }
        controllers.clear();
    }
}
