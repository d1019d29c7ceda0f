package com.didi.sdk.foundation.push.hundredfiftyseventvcoeg;

import com.didi.sdk.foundation.push.hundredfiftysevenspsmroz;

import java.util.Objects;

public class PushMessageCenterImpl extends com.didi.sdk.messagecenter.hundredfiftyseventvcoeg_2 {

    @Override
    public String hundredfiftysevenpouvju() {
        return hundredfiftysevenspsmroz.hundredfiftysevenrqxqa();
    }

    @Override
    public String hundredfiftysevenhwcnzojip() {
        return Objects.equals(hundredfiftysevenspsmroz.hundredfiftysevenpouvju(), "0") ? ""
                : hundredfiftysevenspsmroz.hundredfiftysevenpouvju();
    }

    @Override
    public String hundredfiftysevenrqxqa() {
        return hundredfiftysevenspsmroz.hundredfiftysevenhwcnzojip();
    }

    @Override
    public boolean hundredfiftysevenypdtt() {
        return hundredfiftysevenspsmroz.hundredfiftysevenilsozjpx();
    }

    @Override
    public String getAppType() {
        return String.valueOf(hundredfiftysevenspsmroz.hundredfiftysevenouxhaxcl());
    }

}
