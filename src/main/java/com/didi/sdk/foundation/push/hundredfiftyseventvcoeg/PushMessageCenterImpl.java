package com.didi.sdk.foundation.push.hundredfiftyseventvcoeg;

import com.didi.sdk.foundation.push.PushInfoProvider;

import java.util.Objects;

public class PushMessageCenterImpl extends com.didi.sdk.messagecenter.MessageCenterConfig {

    @Override
    public String hundredfiftysevenpouvju() {
        return PushInfoProvider.getTicket();
    }

    @Override
    public String hundredfiftysevenhwcnzojip() {
        return Objects.equals(PushInfoProvider.getUid(), "0") ? ""
                : PushInfoProvider.getUid();
    }

    @Override
    public String hundredfiftysevenrqxqa() {
        return PushInfoProvider.getPhone();
    }

    @Override
    public boolean hundredfiftysevenypdtt() {
        return PushInfoProvider.isDebug();
    }

    @Override
    public String getAppType() {
        return String.valueOf(PushInfoProvider.getAppType());
    }

}
