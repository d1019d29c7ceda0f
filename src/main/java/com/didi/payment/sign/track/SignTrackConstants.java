/*
 * Holds the string keys and event ids used for analytics in the sign flow. CommonKeys names the
 * parameters attached to events, and EventIds names the events themselves. The events fall into
 * auto-pay popup and detail-page actions, wallet payment page actions, and per-channel bind
 * errors. SignTracker fills passenger_id and city_id on every trackEvent call and picks a
 * bind-error id by channel in trackError.
 */
package com.didi.payment.sign.track;

public class SignTrackConstants {

    /**
     * Parameter names inside an event map; SignTracker itself writes only passengerId and cityId.
     */
    public static class CommonKeys {
        /**
         *  乘客id
         */
        public static final String passengerId = "passenger_id";
        /**
         *  城市id
         */
        public static final String cityId = "city_id";

        /**
         *  支付方式
         */
        public static final String payChannel = "pay_channel";

        /**
         *  免密开关
         */
        public static final String autoPayStatus = "auto_pay_status";

        /**
         *  渠道id
         */
        public static final String channelId = "channel_id";

        /**
         *  按钮文字
         */
        public static final String buttonText = "bt_txt";
    }

    /**
     * Event id strings passed to the tracking SDK as the event name, so renaming one changes which
     * event is reported.
     */
    public static class EventIds {

    /**
     *  免密弹窗
     */
    public static final String autoPayPopupSwitch = "kf_autopay_popup_sw";

    /**
     *  免密详情页开关
     */
    public static final String paySetSignChannelSwitch = "kf_payset_sign_channel_sw";

    /**
     *  免密详情页点击
     */
    public static final String paySetSignChannelClick = "kf_payset_sign_channel_ck";

    /**
     *  免密支付方式项点击
     */
    public static final String autoPayPaywayItemClick = "kf_autopay_payway_item_ck";

    /**
     * 	免密详情页关闭免密弹框取消按钮点击
     */
    public static final String paySetSignChannelClosePopupCancelClick = "kf_payset_sign_channel_close_popup_cancel_ck";

    /**
     * 	免密详情页关闭免密弹框确认按钮点击
     */
    public static final String paySetSignChannelClosePopupConfirmClick = "kf_payset_sign_channel_close_popup_confirm_ck";

    /**
     * 	免密弹窗关闭按钮点击
     */
    public static final String autoPayPopupCloseClick = "kf_autopay_popup_close_ck";

    /**
     *  免密返回按钮点击
     */
    public static final String autoPayReturnButtonClick = "kf_autopay_return_bt_ck";

    /**
     *  免密详情页点击关闭免密按钮点击
     */
    public static final String paySetSignChannelCloseClick = "kf_payset_sign_channel_close_ck";
    /**
     * Wallet payment page events; ids ending in _ck are clicks and _sw are switches, the same
     * suffix rule the auto-pay ids above follow.
     */
    public static final String rebateClick = "tone_p_x_wallet_payment_tehuifanli_ck";
    public static final String rebateSwitch = "tone_p_x_wallet_payment_tehuifanli_sw";
    public static final String paymentGuideClick = "tone_p_x_wallet_payment_payment_guide_ck";
    public static final String paymentInsuredClick = "tone_p_x_wallet_payment_payment_insured_ck";

    /**
     * Bind-error events, one per channel; trackError reports wechatBindError or alipayBindError,
     * with an errMsg parameter, depending on the channel id.
     */
    public static final String netBankBindError = "tong_p_x_password_free_netbank_bind_error";
    public static final String wechatBindError = "tong_p_x_password_free_wechat_bind_error";
    public static final String alipayBindError = "tong_p_x_password_free_alipay_bind_error";
    public static final String qqBindError =  "tong_p_x_password_free_qq_bind_error";
    public static final String nineteenPayBindError = "tong_p_x_19pay__bind_error";
    public static final String toneTravelCardClick = "tone_p_x_wallet_payment_travelcard_ck";
    public static final String travelCardSwitch = "tone_p_x_wallet_payment_travelcard_sw";

}

}
