/*
 * Declares the two sides of the sign screen as nested interfaces. Presenter gives access to the
 * host activity and context and carries UI actions such as title, button text, navigation, toast
 * and message. View takes sign info, auto-pay info, a flow result, status, channel and error
 * number to display.
 */
package com.didi.payment.sign.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignFlowResult;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.sdk.server.bean.SignStatus;

public interface SignContract {

    interface Presenter {
        void refresh();
        FragmentActivity getActivity();
        Context getContext();
        void setTitle(String title);
        void updateSignStatus(SignStatus signStatus);

        void setButtonText(String buttonText, boolean useGreenBackground);
        void navigate(String url);
        void showToast(String text);
        void showMessage(String text);
    }

    interface View {
        void showSignInfo(SignInfo signInfo, int channelId);
        void showAutoPayInfo(AutoPayInfo autoPayInfo, boolean fromQuery);
        void showSignResult(SignFlowResult result);
        void showStatus(int status);
        void showChannel(int channelId);
        void showError(int errno);
    }
}
