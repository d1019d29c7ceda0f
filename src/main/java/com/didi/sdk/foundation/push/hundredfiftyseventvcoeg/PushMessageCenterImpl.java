/*
 * Supplies message-center configuration by reading each value from PushInfoProvider on every call,
 * so changes there show up without rebuilding this object.
 */
package com.didi.sdk.foundation.push.hundredfiftyseventvcoeg;

import com.didi.sdk.foundation.push.PushInfoProvider;

import java.util.Objects;

public class PushMessageCenterImpl extends com.didi.sdk.messagecenter.MessageCenterConfig {

    @Override
    public String getToken() {
        return PushInfoProvider.getTicket();
    }

    @Override
    public String getUserId() {
        // A uid of "0" is reported as an empty string; any other value, such as "123" or null, is
        // returned as getUid gives it.
        return Objects.equals(PushInfoProvider.getUid(), "0") ? ""
                : PushInfoProvider.getUid();
    }

    @Override
    public String getPhone() {
        return PushInfoProvider.getPhone();
    }

    @Override
    public boolean isDebug() {
        return PushInfoProvider.isDebug();
    }

    @Override
    public String getAppType() {
        return String.valueOf(PushInfoProvider.getAppType());
    }

}
