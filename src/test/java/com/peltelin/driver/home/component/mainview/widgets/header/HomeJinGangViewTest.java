package com.peltelin.driver.home.component.mainview.widgets.header;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.business.api.ToggleManager;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.dynamic.KfDynamicHelper;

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
    public void jinGangCardIsRequestedFromTheCardServerAndShown() throws Exception {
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
        for (int i = 0; i < 50 && backend.lastRequest("agent/card") == null; i++) {
            Thread.sleep(100);
        }
        for (int i = 0; i < 20 && (view.getChildCount() == 0 || view.getChildAt(0).getTag() == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("jingang", backend.lastRequest("agent/card").getRequestUrl().queryParameter("card_id"));
        assertEquals(1, view.getChildCount());
        assertEquals("jingang_grid", view.getChildAt(0).getTag());
    }
}
