/*
 * Checks that the trip-detail bottom view shows the end-of-service button with the online text,
 * forwards its clicks to the presenter and, once the shared online-state service goes offline,
 * switches to the offline text and stops accepting clicks. The service singleton is put online
 * before the view gets its data, so the view starts in the online state. The same service is then
 * switched offline.
 */
package com.peltelin.driver.order_serving.traveldetail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.traveldetail.TravelDetailContract;
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TravelDetailBottomViewTest {

    @Test
    public void endOffButtonWorksOnlyWhileOnline() {
        // The service comes from getInstance, so this state is shared with anything else running
        // in the same process.
        OnlineStateBusinessService online = OnlineStateBusinessService.getInstance();
        online.goOnline();
        NTripInfoResponse.SerialInfo info = new NTripInfoResponse.SerialInfo();
        info.show_button = 1;
        info.online_text = "Stop after this trip";
        info.offline_text = "Stopped";
        // A one-element array lets the anonymous presenter below count clicks, because a captured
        // local variable cannot be reassigned.
        int[] clicks = {0};
        TravelDetailBottomView view = new TravelDetailBottomView(RuntimeEnvironment.getApplication());
        view.setPresenterAndView(new TravelDetailContract.Presenter() {
            @Override
            public void onEndOffClicked() {
                clicks[0]++;
            }

            @Override
            public NTripInfoResponse.SerialInfo getSerialInfo() {
                return info;
            }
        }, null);

        // The view is bound while the service is online, so the button starts with online_text and
        // can be clicked.
        view.initData(info, "oid-1");
        TextView endOff = view.findViewById(R.id.tv_end_off);
        assertEquals("Stop after this trip", endOff.getText().toString());
        endOff.performClick();
        assertEquals(1, clicks[0]);
        // While online, the tip row stays hidden even after the button has been clicked.
        assertEquals(View.GONE, view.findViewById(R.id.ll_tip).getVisibility());

        // Going offline changes the button straight away, with no new initData call, so the view
        // is updated by the service's state change.
        online.goOffline(OnlineStateBusinessServiceProvider.OfflineParams.createDefault());
        assertEquals("Stopped", endOff.getText().toString());
        assertFalse(endOff.isClickable());
        // The view is unregistered so the singleton does not keep it after this test. The alpha
        // checked next was already set when the offline change came in.
        online.unregisterListener(view);
        assertTrue(endOff.getAlpha() < 1f);
    }
}
