/*
 * Gives the SDK the login state, login and logout, token refresh and session clearing, with
 * callbacks that can be added and removed for login changes.
 */
package com.didi.sdk.business.api;

/**
 * 提供给 SDK 的会话（登录态）
 */
public interface ISession {

    /** 登录态变化的回调 */
    interface Callback {
        void onSessionChanged(boolean isLoggedIn);
    }

    boolean isLoggedIn();

    boolean isSessionValid();

    void logout();

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    void login();

    void refreshToken();

    void clearSession();

    void showLoginToast(int loginToast);
}
