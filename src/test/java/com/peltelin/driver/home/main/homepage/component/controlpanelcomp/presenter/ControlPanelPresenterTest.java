/*
 * Drives ControlPanelPresenter with RecordingView, a fake that logs the view calls it cares about
 * by name. The first test enables the listen-mode toggle, puts the driver offline and clicks the
 * start listener. It expects the service to be online and a fixed call sequence, then sends the
 * mode-change broadcast with 0 and expects the mode change to be hidden. The second test destroys
 * the presenter and checks that later online-state flips add no calls. OnlineStateBusinessService
 * is a shared instance, so both tests first make sure it is offline.
 */
package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.ToggleManager;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.home.main.homepage.component.controlpanelcomp.view.IControlPanelView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ControlPanelPresenterTest {

    @Test
    public void startButtonGoesOnlineAndRefreshesTheListenModeButton() {
        Application app = RuntimeEnvironment.getApplication();
        Apollo.setToggle("hh_driver_listen_mode", true, null);
        ToggleManager.getInstance().refresh();
        OnlineStateBusinessService service = OnlineStateBusinessService.getInstance();
        // The service keeps its state across tests, so it is forced offline for the start click to
        // mean going online.
        if (service.isOnline()) {
            service.switchOnlineState();
        }
        RecordingView view = new RecordingView();
        ControlPanelPresenter presenter = new ControlPanelPresenter(app);
        presenter.setView(view);
        // After setView and init, the view holds the start listener that the click below uses.
        presenter.init();

        // As OnlineStateClickListenerTest shows, clicks too close together are ignored, so the
        // clock moves a second first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.startListener.onClick(null);

        assertTrue(service.isOnline());
        // Exactly these three calls in this order; any extra or missing view call fails the test.
        assertEquals(List.of("showOfflineState", "dismissWaitingDialog", "updateListenButton"), view.calls);

        Intent modeChange = new Intent(ControlPanelPresenter.ACTION_MODE_SET_BUTTON_STATE_CHANGE)
                .putExtra(ControlPanelPresenter.ACTION_MODE_SET_BUTTON_STATE_CHANGE_DATA, 0);
        // With extra value 0 the presenter must call setShowModeChange(false). The broadcast is
        // handled on the main looper, so the looper is idled before the check.
        LocalBroadcastManager.getInstance(app).sendBroadcast(modeChange);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("setShowModeChange:false", view.calls.get(view.calls.size() - 1));

        // Unregisters the presenter and flips the service back offline, leaving it as the test
        // found it.
        presenter.onDestroyView();
        service.switchOnlineState();
    }

    @Test
    public void aDestroyedPanelHearsNoMoreOnlineStateChanges() {
        OnlineStateBusinessService service = OnlineStateBusinessService.getInstance();
        if (service.isOnline()) {
            service.switchOnlineState();
        }
        RecordingView view = new RecordingView();
        ControlPanelPresenter presenter = new ControlPanelPresenter(RuntimeEnvironment.getApplication());
        presenter.setView(view);
        presenter.init();
        presenter.onDestroyView();
        // Calls made during init are counted here, so only calls after destroy can fail the check.
        int calls = view.calls.size();

        service.switchOnlineState();
        // Two flips cover both directions and leave the service where it started.
        service.switchOnlineState();

        assertEquals(calls, view.calls.size());
    }

    /**
     * Methods whose calls the tests check append their names to calls; the rest are empty.
     */
    private static class RecordingView implements IControlPanelView {
        final List<String> calls = new ArrayList<>();
        /**
         * The captured listener lets the test press start without a real button.
         */
        View.OnClickListener startListener;

        public void showStartCarRequest() { calls.add("showStartCarRequest"); }
        public void onOfflineState() { calls.add("onOfflineState"); }
        public void updateListenButton() { calls.add("updateListenButton"); }
        public void showOnlineState() { calls.add("showOnlineState"); }
        public void showOfflineState() { calls.add("showOfflineState"); }
        public void setShowModeChange(boolean show) { calls.add("setShowModeChange:" + show); }
        public void setOnStartOnlineListener(View.OnClickListener listener) { startListener = listener; }
        public void setOnGoOfflineListener(View.OnClickListener listener) { }
        public void dismissWaitingDialog() { calls.add("dismissWaitingDialog"); }
        public void release() { calls.add("release"); }
        public void onResume() { }
        public void onStart() { }
        public void setDriverRegisterStatus(boolean isRegister) { }
    }
}
