package com.peltelin.driver.home.component.mainview.widgets.header;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.didi.sdk.business.api.ToggleManager;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.dynamic.KfDynamicHelper;
import com.peltelin.driver.launcher.LaunchFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeJinGangViewTest {

    @Test
    public void jinGangCardIsRequestedFromTheCardServerAndShown() {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        backend.answer("agent/card",
                "{\"errno\":0,\"data\":{\"cards\":[{\"card_id\":\"jingang\",\"card_type\":\"grid\",\"engine\":\"hummer\"}]}}");
        Apollo.setToggle("hh_driver_homepage_jingang_card_url", true, Collections.singletonMap("url", "jingang"));
        ToggleManager.getInstance().refresh();
        KfDynamicHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        HomeJinGangView view = new HomeJinGangView(RuntimeEnvironment.getApplication());
        CardInfo info = new CardInfo();
        info.setTitle("Rewards");

        view.refresh(Collections.singletonList(info));
        LaunchFlow.waitUntil(() -> view.getChildCount() > 0 && view.getChildAt(0).getTag() != null);

        assertEquals("jingang", backend.lastRequest("agent/card").getRequestUrl().queryParameter("card_id"));
        assertEquals(1, view.getChildCount());
        assertEquals("jingang_grid", view.getChildAt(0).getTag());
    }
}
