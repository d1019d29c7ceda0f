/* Stand-in for the Hebe finance SDK (payment): the callbacks of its password-free payment page. */
package com.xiaojukeji.finance.hebe;

public interface IHebeCallBack {
    interface FreePwdCallBack {
        void onCancel();

        void onFailed();

        void onSuccess();
    }
}
