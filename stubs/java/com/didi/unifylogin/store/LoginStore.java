/* Stand-in for the unified login SDK's store: keeps the session (token, uid, phone, login mode) in memory. */
package com.didi.unifylogin.store;

import android.text.TextUtils;

public class LoginStore {
    private static final LoginStore INSTANCE = new LoginStore();

    private String token;
    private long uid;
    private String phone;
    private String accountId;
    private int loginMode;

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(token);
    }

    public String getUid() {
        return String.valueOf(uid);
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void updateToken(String token) {
        setToken(token);
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }

    public int getLoginType() {
        return loginMode;
    }

    public boolean checkLoginType(int loginType) {
        return loginMode == loginType;
    }

    public void resetLoginState() {
        token = null;
        uid = 0;
        phone = null;
        accountId = null;
    }
}
