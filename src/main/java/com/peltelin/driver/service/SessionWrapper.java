/*
 * Exposes login and session operations to ISession callers and receives login-state changes as a
 * LoginStateListener, sending both kinds of call to one SessionImpl. Callbacks are stored by the
 * delegate, so addCallback and removeCallback must go to the same wrapper instance for a removal
 * to match.
 */
package com.peltelin.driver.service;

import com.didi.sdk.business.api.IAccount;
import com.didi.sdk.business.api.ISession;
import com.didichuxing.foundation.spi.annotation.OmegaAuto;
import com.peltelin.driver.app.service.SessionImpl;

/**
 * 包装 {@link ISession}，会话与登录状态相关调用全部委托给底座的 {@link SessionImpl}。
 */
@OmegaAuto(service = ISession.class)
public class SessionWrapper implements IAccount.Observer, ISession,
        com.peltelin.driver.app.login.LoginStateListener {

    private final SessionImpl delegate = new SessionImpl();

    @Override
    public boolean isLoggedIn() {
        return delegate.isLoggedIn();
    }

    @Override
    public boolean isSessionValid() {
        return delegate.isSessionValid();
    }

    @Override
    public void logout() {
        delegate.logout();
    }

    @Override
    public void addCallback(ISession.Callback callback) {
        delegate.addCallback(callback);
    }

    @Override
    public void removeCallback(ISession.Callback callback) {
        delegate.removeCallback(callback);
    }

    @Override
    public void login() {
        delegate.login();
    }

    @Override
    public void refreshToken() {
        delegate.refreshToken();
    }

    @Override
    public void clearSession() {
        delegate.clearSession();
    }

    @Override
    public void showLoginToast(int loginToast) {
        delegate.showLoginToast(loginToast);
    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
        // The login flag reaches the delegate unchanged; this method does not itself call login or
        // logout.
        delegate.onLoginStateChanged(isLogin);
    }
}
