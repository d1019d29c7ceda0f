package com.didi.sdk.business.api;

import com.peltelin.driver.other.privacy.HandlePrivacyPermisSpUtil;

/**
 * Whether the driver signed the privacy protocol: the answer the launcher keeps.
 */
public class PrivacyProtocolService {

    private static final PrivacyProtocolService INSTANCE = new PrivacyProtocolService();

    public static PrivacyProtocolService getInstance() {
        return INSTANCE;
    }

    public boolean isPrivacyProtocolSigned() {
        return HandlePrivacyPermisSpUtil.getInstance().isAgreed();
    }
}
