/*
 * Handles push messages of type 90000. When the old message center is in use, it logs the receipt
 * and forwards the payload to the home message dispatcher; otherwise it only logs.
 */
package com.peltelin.driver.msg.home;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.message.MessageListener;
import com.didi.sdk.business.api.message.model.PushMessage;
import com.didi.sdk.business.core.home.msg.HHHomeMsg;
import com.didi.sdk.business.core.home.msg.HomeMsgDispatcher;
import com.didi.sdk.business.core.msg.api.MsgCenterApi;

/**
 * Home message handler: dispatches received home messages when the old
 * message center version is in use.
 */
public class HomeMsgHandler implements MessageListener<HHHomeMsg> {

    @Override
    public void onReceive(
            PushMessage<HHHomeMsg> callback) {
        if (!MsgCenterApi
                .getInstance().isNewMsgCenterEnabled()) {
            // Old message center version
            LogService
                    .getInstance()
                    .info("消息中心老版本-receive-msg");
            HomeMsgDispatcher
                    .dispatch(callback.data);
            // Returning here keeps the new-version log line from also being written after a
            // dispatch.
            return;
        }

        LogService
                .getInstance()
                .info("消息中心新版本-receive-msg");
    }

    @Override
    public int[] getMessageTypes() {
        // A single-element array, so this listener receives only type 90000.
        return new int[]{90000};
    }
}
