/* Stand-in for the unified login SDK's listener types. */
package com.didi.unifylogin.listener;

import android.app.Activity;

public interface LoginListeners {
    interface LoginListener {
    }

    interface PhoneUpdateListener {
        void onSuccess(Activity activity);

        void onCancel();
    }

    interface PasswordUpdateListener {
        void onSuccess(Activity activity);

        void onCancel();
    }
}
