/*
 * Checks AudioProcessModule's start/stop guard through a subclass that counts performStart and
 * performStop calls and lets the test choose whether a start succeeds. A failed start leaves the
 * module stopped, so a later start tries again. Repeated start or stop calls while already in that
 * state do nothing.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioProcessModuleTest {

    /**
     * startSucceeds is what performStart returns; starts and stops count the calls that get
     * through the guard.
     */
    private static class CountingModule extends AudioProcessModule {
        boolean startSucceeds;
        int starts;
        int stops;

        @Override
        protected boolean performStart() {
            starts++;
            return startSucceeds;
        }

        @Override
        protected void performStop() {
            stops++;
        }
    }

    @Test
    public void startAndStopRunOnceEachAndAFailedStartIsRetried() {
        CountingModule module = new CountingModule();

        module.start();
        assertFalse(module.isStarted());
        // The module never started, so stop does not call performStop.
        module.stop();
        assertEquals(0, module.stops);

        module.startSucceeds = true;
        module.start();
        module.start();
        assertTrue(module.isStarted());
        // Two calls reached performStart: the failed one and the first successful one. The third
        // start() found the module running and was skipped.
        assertEquals(2, module.starts);

        module.stop();
        module.stop();
        assertFalse(module.isStarted());
        // The second stop is skipped because the module has already stopped, so performStop ran
        // once.
        assertEquals(1, module.stops);
    }
}
