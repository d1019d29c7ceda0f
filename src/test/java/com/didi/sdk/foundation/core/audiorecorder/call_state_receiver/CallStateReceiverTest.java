/*
 * Checks that isCalling on the receiver's companion follows the telephony call state: the default
 * idle state reports no call, and a shadowed ringing state reports a call.
 */
package com.didi.sdk.foundation.core.audiorecorder.call_state_receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallStateReceiverTest {

    @Test
    public void ringingOrOffHookIsCalling() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A fresh Robolectric telephony manager starts idle, so this baseline catches an isCalling
        // that returns true regardless of state.
        assertFalse(CallStateReceiver.Companion.isCalling(context));
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(CallStateReceiver.Companion.isCalling(context));
    }
}
