package com.didi.sdk.business.api;

/**
 * IM 服务的类型
 */
public interface IMServiceProvider {

    interface IMOrderInfo {
    }

    /** What an order gives to open its IM session. */
    interface InvokeImParamsI {
    }

    /** The chat icon that shows the contact state and the unread count. */
    interface ContactIconView {
        void setControlInfo(ContactBtnControlInfo info);

        void setText(CharSequence text);

        void setVisibility(int visibility);
    }

    /** How the contact button shows: 1 primary, 2 normal, other hidden. */
    class ContactBtnControlInfo implements java.io.Serializable {
        @com.google.gson.annotations.SerializedName("show_type")
        public int showType;

        @com.google.gson.annotations.SerializedName("intercept_msg")
        public String interceptMsg;

        public ContactBtnControlInfo(int showType) {
            this.showType = showType;
        }
    }
}
