/* Stand-in for the passport login UI: login state comes from DriverInfoService; the password and phone pages are not here. */
package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Bundle;

public class LoginServiceProvider {

    private static final LoginServiceProvider INSTANCE = new LoginServiceProvider();

    public static LoginServiceProvider getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return DriverInfoService.INSTANCE.isLogin();
    }

    public String getPhone() {
        return DriverInfoService.INSTANCE.getPhone();
    }

    public String getUid() {
        return DriverInfoService.INSTANCE.getUid();
    }

    /** The passport ticket the login handed over. */
    public String getTicket() {
        return com.didi.sdk.foundation.push.PushConfig.getTicket();
    }

    public void openModifyPassword(Context context) {
        LogServiceProvider.getInstance().info("passport: modify password page not available");
    }

    public void logout(Bundle bundle) {
        DriverInfoService.INSTANCE.setLoginState(false);
    }

    public void changePhoneNumber() {
        LogServiceProvider.getInstance().info("passport: change phone page not available");
    }
}
