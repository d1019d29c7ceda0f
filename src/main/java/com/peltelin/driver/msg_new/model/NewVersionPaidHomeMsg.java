/*
 * Turns a pay-request push payload into a message object and asks the app to open payment. parse
 * decodes the JSON, stamps the logged-in driver's uid, and sends ACTION_GET_PAYMENT as a local
 * broadcast with the order id, pay status and display text. The static lastPaidOid is shared by
 * all calls and suppresses the broadcast when the same order id, ignoring case, arrives again.
 */
package com.peltelin.driver.msg_new.model;

import android.content.Intent;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.peltelin.driver.R;
import com.peltelin.driver.app.AppContextHolder;
import com.peltelin.driver.util.StringUtil;

public class NewVersionPaidHomeMsg extends HomeMsg{
    @SerializedName("pay_status")
    public int mPayStatus = 1;

    /**
     * 支付页面上显示的文案
     */
    @SerializedName("pay_status_txt")
    public String mPayStatusText;

    /**
     * 上次一个需要被付款的订单号
     */
    private static String lastPaidOid = "";

    /**
     * 解析收到的消息
     */
    public static NewVersionPaidHomeMsg parse(String data) throws JsonSyntaxException {
        NewVersionPaidHomeMsg msg = new Gson().fromJson(data, NewVersionPaidHomeMsg.class);

        // Gson yields null for empty input, in which case nothing is broadcast and null is
        // returned.
        if (msg != null) {
            // 获取当前登录用户ID
            msg.mUid = DriverInfoService.getInstance().getUid();
            String curOid = msg.mOid;
            LogService.getInstance().info("kPushMessageTypeDriverMsgPayReq_VALUE oid: " + curOid);
            // 同一订单的重复支付消息不再处理
            if (!StringUtil.isEmpty(curOid) && curOid.equalsIgnoreCase(lastPaidOid)) {
                // For a repeat of the remembered order the parsed message is still returned and
                // only the broadcast is skipped; an empty oid never counts as a repeat.
                return msg;
            }

            // 广播去支付
            Intent i = new Intent("ACTION_GET_PAYMENT");
            i.putExtra("params_oid", msg.mOid);
            i.putExtra("params_pay_status", msg.mPayStatus);
            String name = msg.mPayStatusText;
            // Empty server text falls back to the app's string resource.
            i.putExtra("params_pay_type_txt",
                    StringUtil.isEmpty(name) ?
                            StringUtil.getString(AppContextHolder.getAppContext(),
                                    R.string.hh_main_trip_end_order_pay) : name);

            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(AppContextHolder.getAppContext())
                    .sendBroadcast(i);

            // 订单存在时记录，后续同一订单的支付消息不再处理
            if (com.peltelin.driver.order_serving.OrderServingRegistry.find(curOid) != null) {
                // The oid is remembered only when the order registry knows the order, so a pay
                // message for an unregistered order is broadcast again each time it arrives.
                lastPaidOid = curOid;
            }
        }
        return msg;
    }
}
