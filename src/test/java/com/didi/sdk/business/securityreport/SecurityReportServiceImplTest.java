/*
 * Loads SecurityReportServiceProvider through the SPI ServiceLoader and checks that the
 * implementation found is SecurityReportServiceImpl. It then calls init, onGrabOrder and
 * setSecurityData on the service's monitor in that order. Finally it checks that processData
 * returns the string it was given unchanged.
 */
package com.didi.sdk.business.securityreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.SecurityReportServiceProvider;
import com.didichuxing.foundation.spi.ServiceLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurityReportServiceImplTest {

    @Test
    public void securityServiceStartsTheSdkAndPassesDataThroughIt() {
        SecurityReportServiceProvider service = ServiceLoader.load(SecurityReportServiceProvider.class).get();
        assertTrue(service instanceof SecurityReportServiceImpl);

        service.init(RuntimeEnvironment.getApplication());
        service.onGrabOrder("o1");
        service.getSecurityMonitor().setSecurityData("{}");

        assertEquals("payload", service.processData("payload"));
    }
}
