/* Stand-in for the unified login SDK's actions: login opens the app's stand-in login page; the change-phone and
 * change-password screens don't exist here, so those end as cancelled. */
package com.didi.unifylogin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;

public class LoginAction {
    private LoginListeners.LoginListener loginListener;

    public void init(Context context) {
    }

    public void setLoginListener(LoginListeners.LoginListener listener) {
        loginListener = listener;
    }

    public void startLogin(Context context) {
        Intent intent = new Intent(context, OneLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void launchLogin(Context context) {
        startLogin(context);
    }

    public void launchLoginWithMode(Context context, int loginMode) {
        LoginStore.getInstance().setLoginMode(loginMode);
        startLogin(context);
    }

    public void updatePhone(Context context, LoginListeners.PhoneUpdateListener listener) {
        listener.onCancel();
    }

    public void updatePassword(Context context, LoginListeners.PasswordUpdateListener listener) {
        listener.onCancel();
    }
}
