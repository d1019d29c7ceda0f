package com.didi.sdk.business.api.message;

import com.didi.sdk.business.api.message.model.PushMessage;

/**
 * Receives the pushed messages of the types it lists.
 */
public interface MessageListener<T> {

    void onReceive(PushMessage<T> message);

    int[] getMessageTypes();
}
