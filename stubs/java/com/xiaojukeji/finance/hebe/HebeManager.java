/* Stand-in for the Hebe finance SDK (payment): there is no finance service here, so opening password-free payment fails (nothing is signed). */
package com.xiaojukeji.finance.hebe;

import android.app.Activity;

public final class HebeManager {
    private static final HebeManager INSTANCE = new HebeManager();

    private HebeManager() {
    }

    public static HebeManager getInstance() {
        return INSTANCE;
    }

    public void openFreePwd(Activity activity, IHebeCallBack.FreePwdCallBack callBack) {
        callBack.onFailed();
    }
}
