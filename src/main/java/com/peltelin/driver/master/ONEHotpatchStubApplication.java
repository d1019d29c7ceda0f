package com.peltelin.driver.master;

import com.didi.sdk.onehotpatch.ONEHotpatchApplication;

/**
 * Stub Application that names the real Application class for the hotpatch framework.
 */
public class ONEHotpatchStubApplication extends ONEHotpatchApplication {

    @Override
    public String getRealApplicationName() {
        // A plain string, so it must be updated by hand if the real Application class is renamed
        // or moved.
        return "com.peltelin.driver.app.MasterDriverApplication";
    }
}
