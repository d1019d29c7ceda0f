package com.didi.sdk.business.core.modesettings.api;

import com.didi.sdk.business.api.hundredfiftysevennoevymsy;
import com.didi.sdk.business.core.modesettings.hundredfiftysevenspsmroz;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.foundation.net.hundredfiftysevendrruu;
import com.didi.sdk.foundation.net.hundredfiftysevenfxhtoizn;
import com.didi.sdk.foundation.net.hundredfiftysevenngomqtzdo;
import com.didi.sdk.tools.utils.hundredfiftysevenisiapsia;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

public class ListenModeRequester {
    private final ThreadType threadType;
    public ListenModeRequester() {
        this(ThreadType.MAIN);
    }
    ListenModeRequester(ThreadType threadType) {
        this.threadType = threadType;
    }
    public void save(final ListenModeResponse data, final boolean isOpen, final hundredfiftysevenfxhtoizn<ListenModeResponse> callback) {
        hundredfiftysevenisiapsia.hundredfiftysevenzalbwlln(() -> doSave(data, isOpen, callback));
    }

    private void doSave(final ListenModeResponse data, final boolean isOpen, final hundredfiftysevenfxhtoizn<ListenModeResponse> callback) {
        hundredfiftysevenspsmroz.hundredfiftyseventvcoeg(com.didi.sdk.business.core.modesettings.hundredfiftysevenvhfhu_2.hundredfiftyseventvcoeg(data, isOpen));
        hundredfiftysevendrruu.hundredfiftyseventvcoeg().hundredfiftyseventvcoeg(new hundredfiftysevenngomqtzdo.hundredfiftyseventvcoeg_2()
                .hundredfiftyseventvcoeg(com.didi.sdk.business.core.modesettings.hundredfiftysevenngomqtzdo.hundredfiftyseventvcoeg())
                .hundredfiftysevenvhfhu(com.didi.sdk.business.core.modesettings.hundredfiftysevenngomqtzdo.hundredfiftysevenngomqtzdo())
                .hundredfiftyseventvcoeg("city_id", hundredfiftysevennoevymsy.hundredfiftyseventvcoeg().hundredfiftysevenbempq())
                .hundredfiftyseventvcoeg(com.didi.sdk.business.core.modesettings.hundredfiftysevenvhfhu_2.hundredfiftyseventvcoeg(data, isOpen))
                .hundredfiftyseventvcoeg(threadType)
                .hundredfiftyseventvcoeg(), callback);
    }
    public void load(final hundredfiftysevenfxhtoizn<ListenModeResponse> callback) {
        hundredfiftysevenisiapsia.hundredfiftysevenzalbwlln(() -> doLoad(callback));
    }
    private void doLoad(final hundredfiftysevenfxhtoizn<ListenModeResponse> callback) {
        hundredfiftysevendrruu.hundredfiftyseventvcoeg().hundredfiftyseventvcoeg(new hundredfiftysevenngomqtzdo.hundredfiftyseventvcoeg_2()
                .hundredfiftyseventvcoeg(com.didi.sdk.business.core.modesettings.hundredfiftysevenngomqtzdo.hundredfiftyseventvcoeg())
                .hundredfiftyseventvcoeg("city_id", hundredfiftysevennoevymsy.hundredfiftyseventvcoeg().hundredfiftysevenbempq())
                .hundredfiftysevenvhfhu(com.didi.sdk.business.core.modesettings.hundredfiftysevenngomqtzdo.hundredfiftysevenvhfhu())
                .hundredfiftyseventvcoeg(threadType)
                .hundredfiftyseventvcoeg(), callback);
    }
}
