/*
 * Holds the string constants used for tracking: Attr gives attribute keys for an event's property
 * map, and Event gives event names. OmegaTracker fills the businessId, orderId, orderStatus,
 * carLevel and source keys itself from the current pay params, so when params exist those values
 * come from there rather than from callers.
 */
package com.kf.universal.base.omega;

/**
 * Contains only nested constant holders; it keeps no state and has no methods.
 */
public class CashierOmega {

    //pay_channel: 支付渠道
    //pay_model: 支付模式
    //pay_type: 支付方式
    //order_id: 订单ID
    //business_id: 业务线id
    //order_status: 订单状态
    //carlevel: 车级别
    //sku_type: 商品类型
    //bill_status：账单状态

    public static class Attr {

        public static final String type = "type";

        public static final String status = "status";

        public static final String defaultCheckbox = "default_checkbox";

        public static final String realnameStatus = "realname_status";

        public static final String authorizationStatus = "authorization_status";

        public static final String carLevel = "carlevel";


        /**
         * When pay params exist, OmegaTracker writes 1 here for prepay orders and the params'
         * source otherwise, replacing any value a caller put in the map.
         */
        public static final String source = "source";

        /**
         * Written by OmegaTracker from the params' oid whenever pay params exist, overriding the
         * caller's value for this key.
         */
        public static final String orderId = "order_id";

        public static final String cashShowStatus = "cash_show_status";

        public static final String skuId = "sku_id";

        public static final String detailId = "detail_id";

        public static final String billStatus = "bill_status";


        /**
         * 合同模版名称
         */
        public static final String contractName = "contract_name";

        public static final String feeTipType = "fee_tip_type";

        /**
         * Filled by OmegaTracker from the params' bid, in the same way as orderId.
         */
        public static final String businessId = "business_id";

        public static final String isFullScreen = "is_full_screen";

        public static final String title = "title";

        public static final String skuType = "sku_type";

        /**
         * Also filled by OmegaTracker, from the params' orderStatus; carLevel is handled the same
         * way.
         */
        public static final String orderStatus = "order_status";

        /**
         * check支付渠道
         */
        public static final String payType = "pay_type";

        public static final String payChannel = "pay_channel";

        public static final String payModel = "pay_model";

        /**
         * 实名信息
         */
        public static final String realnameName = "realname_name";

        public static final String scene = "scene";
    }

    /**
     * The values are the exact event-name strings, and they are case-sensitive with mixed casing,
     * as in kf_pay_payIt_ck. A new or renamed constant has to match its string character for
     * character.
     */
    public static class Event {

        public static final String payFeewarningSw = "kf_pay_feewarning_sw";

        public static final String endPriceQuestionsCk = "kf_end_price_questions_ck";

        public static final String payBillSwitch = "kf_pay_bill_sw";

        public static final String endPriceExplainCk = "kf_end_price_explain_ck";

        public static final String endPriceQuestionsSwitch = "kf_end_price_questions_sw";

        /**
         * Most names here start with kf_, but this group starts with fin_pay_xzyf_cashier_.
         */
        public static final String finPayXzyfCashierContractCk = "fin_pay_xzyf_cashier_contract_ck";

        public static final String payItSuccessSwitch = "kf_pay_payIt_success_sw";

        public static final String bubblePrePayAgreeCk = "kf_bubble_prePay_agree_ck";

        public static final String payFeewarningCk = "kf_pay_feewarning_ck";

        public static final String bubblePrePaySw = "kf_bubble_prePay_sw";

        public static final String payItCk = "kf_pay_payIt_ck";

        public static final String payGoodsTagSwitch = "kf_pay_goods_tag_sw";

        public static final String finPayXzyfCashierContractSw = "fin_pay_xzyf_cashier_contract_sw";

        public static final String payEconomicCardSw = "kf_pay_economic_card_sw";

        public static final String payPayWayCk = "kf_pay_payWay_ck";

        public static final String bubblePrePayOkCk = "kf_bubble_prePay_ok_ck";

        public static final String finPayXzyfCashierPolicySelectboxCk = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        public static final String bubblePayWayOkCk = "kf_bubble_payWay_ok_ck";

        public static final String payPageBillRefundCk = "kf_pay_page_bill_refund_ck";

        public static final String payPageBillCk = "kf_pay_page_bill_ck";

        public static final String payEconomicCardButtonCk = "kf_pay_economic_card_button_ck";

        public static final String payGoodsIconCk = "kf_pay_goods_icon_ck";

        public static final String bubblePrePayItemCk = "kf_bubble_prePay_item_ck";

        public static final String bubblePayWaySw = "kf_bubble_payWay_sw";

        public static final String bubblePayWayItemCk = "kf_bubble_payWay_item_ck";

        public static final String endPriceExplainSw = "kf_end_price_explain_sw";

        /**
         * Unlike its neighbours, this name has no _sw or _ck ending.
         */
        public static final String payDefaultChannel = "kf_pay_default_channel";

        public static final String finPayXzyfCashierSw = "fin_pay_xzyf_cashier_sw";

        public static final String bubblePrePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";
    }

}
