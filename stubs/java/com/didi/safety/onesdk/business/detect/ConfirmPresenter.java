/* Stand-in for the OneSdk capture SDK's confirm-page presenter (camera and detector UI): it keeps the texts and
 * button states a page sets; no recognition runs here, so a result is never ready. */
package com.didi.safety.onesdk.business.detect;

import android.view.View;

public class ConfirmPresenter extends DetectPresenter {

    public static PageConfig pageConfig = new PageConfig();

    public String cardHint;
    public CharSequence maskHint;
    public String maskMessage;
    public String maskTitle;
    public boolean positiveEnabled = true;
    public boolean backEnabled = true;
    public boolean backGone;

    public void setCardHint(String hint) {
        cardHint = hint;
    }

    public void refresh() {
    }

    public boolean isReady() {
        return false;
    }

    public View queryExtraLayout(View containerLayout) {
        return null;
    }

    public void setBackGone(boolean gone) {
        backGone = gone;
    }

    public void setMaskHint(CharSequence hint) {
        maskHint = hint;
    }

    public void setMaskMessage(String message) {
        maskMessage = message;
    }

    public void setMaskTitle(String title) {
        maskTitle = title;
    }

    public void setPositiveEnabled(boolean enabled) {
        positiveEnabled = enabled;
    }

    public void setBackEnabled(boolean enabled) {
        backEnabled = enabled;
    }

    /** The confirm page's server-given texts and switches. */
    public static class PageConfig {
        public String cardImgDesc;
        public boolean algoModelSwitch;
        public String confirmUploadPageHintWriting;
    }
}
