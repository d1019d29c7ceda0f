package com.didi.sdk.foundation.push.hundredfiftyseventvcoeg;

import com.didi.sdk.foundation.push.PushInfoProvider;

import java.util.Objects;

public class PushMessageCenterImpl extends com.didi.sdk.messagecenter.hundredfiftyseventvcoeg_2 {

    @Override
    public String hundredfiftysevenpouvju() {
        return PushInfoProvider.hundredfiftysevenrqxqa();
    }

    @Override
    public String hundredfiftysevenhwcnzojip() {
        return Objects.equals(PushInfoProvider.hundredfiftysevenpouvju(), "0") ? ""
                : PushInfoProvider.hundredfiftysevenpouvju();
    }

    @Override
    public String hundredfiftysevenrqxqa() {
        return PushInfoProvider.hundredfiftysevenhwcnzojip();
    }

    @Override
    public boolean hundredfiftysevenypdtt() {
        return PushInfoProvider.hundredfiftysevenilsozjpx();
    }

    @Override
    public String getAppType() {
        return String.valueOf(PushInfoProvider.hundredfiftysevenouxhaxcl());
    }

}
