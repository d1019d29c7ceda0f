/*
 * Static facade that forwards driver login operations to the OneLogin SDK: opening the login
 * screen, reading and setting store fields, updating the phone or password, and setting the
 * session token. The screen-opening and update methods pass their context through resolveContext,
 * except launchLoginWithMode. Results are logged through PassportManager's logger, and the phone
 * and password flows report only success to an optional SuccessCallback.
 */
package com.didi.sdk.foundation.passport.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.foundation.passport.PassportManager;
import com.didi.unifylogin.api.OneLoginFacade;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.utils.LoginUtils;

public class DriverLoginSdk {

    /**
     * A SecurityException while opening the screen is logged and swallowed, so the caller gets no
     * sign that nothing opened.
     */
    public static void startLogin(Context context) {
        try {
            OneLoginFacade.getAction().startLogin(resolveContext(context));
        } catch (SecurityException e) {
            PassportManager
                    .INSTANCE
                    .getLogger()
                    .error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }

    /**
     * Any exception, including SecurityException, reaches the caller here.
     */
    public static void launchLogin(Context context){
        Context launchContext = resolveContext(context);
        OneLoginFacade.getAction().launchLogin(launchContext);
    }

    /**
     * Goes to LoginStore directly, as setLoginMode, setAuthToken, setAccountId and setUid do.
     */
    public static void resetLoginState() {
        com.didi.unifylogin.store.LoginStore.getInstance()
                .resetLoginState();
    }

    public static int getLoginType() {
        return OneLoginFacade.getStore().getLoginType();
    }

    public static boolean isLoggedIn() {
        return OneLoginFacade.getStore().isLoggedIn();
    }

    /**
     * Any exception from the store is logged with the phone text and swallowed, leaving the phone
     * unset without telling the caller.
     */
    public static void setPhone(String phone) {
        try {
            OneLoginFacade.getStore().setPhone(phone);
        } catch (Exception e) {
            PassportManager.INSTANCE.getLogger()
                    .info("handleRegisterFromPassenger set phone fail, phone:" + phone);
        }
    }

    public static void setLoginMode(int mode) {
        com.didi.unifylogin.store.LoginStore.getInstance()
                .setLoginMode(mode);
    }

    public static void setAuthToken(String authToken) {
        com.didi.unifylogin.store.LoginStore.getInstance()
                .setToken(authToken);
    }

    public static void setAccountId(String accountId) {
        com.didi.unifylogin.store.LoginStore.getInstance()
                .setAccountId(accountId);
    }

    public static void setUid(long uid) {
        com.didi.unifylogin.store.LoginStore.getInstance()
                .setUid(uid);
    }

    public static void clearCache() {
        LoginUtils.clearCache();
    }

    public static String getLoginActivityName(){
        return OneLoginActivity.class.getName();
    }

    /**
     * On success the listener logs and then passes the Activity to callback when callback is not
     * null.
     */
    public static void updatePhoneNumber(Context context,final SuccessCallback callback) {
        PassportManager.INSTANCE.getLogger()
                .info("start update phone number!");
        OneLoginFacade
                .getAction().updatePhone(resolveContext(context),new LoginListeners.PhoneUpdateListener() {
            @Override
            public void onSuccess(Activity activity) {
                PassportManager.INSTANCE.getLogger()
                        .info("driver login sdk update phone number success!");
                if(callback != null){
                    callback.onSuccess(activity);
                }
            }

            // A cancel calls nothing, so callers cannot tell it apart from a flow still in
            // progress.
            @Override
            public void onCancel() {

            }

        });
    }

    /**
     * Same shape as updatePhoneNumber, including the null-callback check and the silent cancel.
     */
    public static void updatePassword(Context context,final SuccessCallback callback) {
        PassportManager.INSTANCE.getLogger()
                .info("start update password!");
        OneLoginFacade
                .getAction().updatePassword(resolveContext(context),new LoginListeners.PasswordUpdateListener() {
            @Override
            public void onSuccess(Activity activity) {
                PassportManager.INSTANCE.getLogger()
                        .info("driver login sdk update password success!");
                if(callback != null){
                    callback.onSuccess(activity);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Null or empty tokens are skipped, so this cannot clear a session token.
     */
    public static void setSessionToken(String sessionToken){
        if(!TextUtils.isEmpty(sessionToken))
            OneLoginFacade.getSession().updateToken(sessionToken);
    }

    public interface SuccessCallback {
        void onSuccess(Activity activity);
    }

    public static void initialize(Context context) {
        OneLoginFacade.getSetup().init(context);
    }

    public static boolean checkLoginType(int loginType) {
        return OneLoginFacade.getStore().checkLoginType(loginType);
    }

    public static void setLoginListener(LoginListeners.LoginListener loginListener) {
        OneLoginFacade.getSetup().setLoginListener(loginListener);
    }

    /**
     * The context goes through unchanged, so a null context is not replaced by the application
     * context.
     */
    public static void launchLoginWithMode(Context context, int loginMode) {
        OneLoginFacade.getAction().launchLoginWithMode(context, loginMode);
    }

    // 传入的context为空时使用应用级context
    private static Context resolveContext(Context context) {
        Context launchContext;
        if (context != null) {
            launchContext = context;
        } else {
            launchContext = PassportManager.INSTANCE.getAppHolder()
                    .getContext();
        }
        return launchContext;
    }
}
