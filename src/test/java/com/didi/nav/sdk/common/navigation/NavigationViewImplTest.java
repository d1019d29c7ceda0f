package com.didi.nav.sdk.common.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.didi.nav.sdk.Fake;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navigation.contract.NavigationPanelView;
import com.didi.nav.sdk.common.navigation.contract.NavigationView;
import com.didi.nav.sdk.common.tts.TtsMessage;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.navigation.listener.NavigationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationViewImplTest {

    @Test
    public void showsTheGuidanceAndTellsTheArrival() {
        NavigationAdapter adapter = new NavigationAdapter();
        Fake panel = new Fake(NavigationPanelView.class);
        Fake listeners = new Fake(NavigationView.GuideListener.class, NavigationView.CardListener.class);
        NavigationViewImpl view = new NavigationViewImpl();
        view.attach(adapter, panel.as(NavigationPanelView.class), new FrameLayout(RuntimeEnvironment.getApplication()));
        view.setViewMode(NavigationAdapter.ViewMode.FULL_3D);
        view.setGuideListener(listeners.as(NavigationView.GuideListener.class));
        view.setCardListener(listeners.as(NavigationView.CardListener.class));
        NavigationListener engine = adapter.getNavigationListener();

        engine.onSetDistanceToNextEvent(1500);
        engine.onSetDistanceToNextEvent(300);
        engine.onSetDistanceToNextEvent(5);
        engine.onSetNextRoadName("长安街");
        engine.onShowNoParkHint("禁停路段", "请勿停车");
        engine.onHideNoParkHint();
        assertEquals("[setDistanceText:false, 1.5, 公里后, setDistanceText:false, 300, 米后, setDistanceText:true, 5, 米后, "
                + "setNextRoadName:长安街, setNoParkHint:禁停路段, 请勿停车, hideNoParkHint]", panel.calls.toString());

        engine.onArriveDestination(new NavArrivedEventBackInfo());
        TtsMessage spoken = (TtsMessage) listeners.lastArgs.get("onTts")[0];
        assertTrue(spoken.getText().startsWith("已到达目的地"));
        assertEquals("onArrived:null, true", listeners.calls.get(1));
    }
}
