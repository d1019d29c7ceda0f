/*
 * Builds the home control panel in a plain activity and fills its listen-assistant card from a
 * hand-made AssistantInfo in setUp. It then drives a NetworkStateCallback wrapped around that card
 * while the driver is online. Losing the network is expected to show the tip at once. Getting it
 * back, after main-looper work runs, is expected to hide both the tip and the normal card.
 */
package com.didi.sdk.business.core.home.component.widgets.listen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.business.core.home.component.widgets.bottom.HomeV2ControlPanelView;
import com.didi.sdk.business.core.home.model.ListenAssistant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeV2ControlPanelViewTest {

    private HomeV2ControlPanelView panel;

    @Before
    public void setUp() {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel = new HomeV2ControlPanelView(activity);
        ListenAssistant.AssistantInfo info = new ListenAssistant.AssistantInfo();
        info.setTitle("Listen assistant");
        info.setContent("3 orders nearby");
        panel.refresh(info);
    }

    @After
    public void tearDown() {
        // The online state lives in a shared service, so each test ends offline again and later
        // tests start from there.
        OnlineStateBusinessService.getInstance().goOffline(
                com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OfflineParams.createDefault());
    }

    @Test
    public void lostNetworkShowsTheTipAndItsReturnFoldsTheCardsWhileOnline() {
        OnlineStateBusinessService.getInstance().goOnline();
        HomeV2ListenAssistantCardView card = panel.findViewById(R.id.listen_assistant_card_view);
        assertEquals("3 orders nearby", ((TextView) panel.findViewById(R.id.listen_card_content)).getText().toString());
        // The callback is built around the card found inside the panel, so it acts on the same
        // views the panel shows.
        NetworkStateCallback callback = new NetworkStateCallback(card);

        callback.onUnavailable();
        assertEquals(View.VISIBLE, card.findViewById(R.id.listen_assistant_top_view).getVisibility());

        callback.onAvailable();
        // Drains posted main-thread work; the loss checked above needed none.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, card.findViewById(R.id.listen_assistant_top_view).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.listen_card_normal).getVisibility());
    }
}
