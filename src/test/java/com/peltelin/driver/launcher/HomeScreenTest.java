package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.R;
import com.peltelin.driver.home.main.MainActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeScreenListsTheCardsTheBackendAnswersAndOnlyTheEmptyCardOnErrors() {
        LocalBackend backend = LocalBackend.start();
        backend.answer("dIndex/index", "{\"errno\":0,\"data\":{\"driverInfo\":{\"titleImgUrl\":\"https://img.example/logo.png\"}}}");
        backend.answer("dInfo/index", "{\"errno\":0,\"data\":{\"serv_info\":{\"title\":\"Platform rules\"}}}");
        backend.answer("dGetHomeCard", "{\"errno\":0,\"data\":[{\"title\":\"Weekend bonus\",\"text\":\"Finish 10 orders\"}]}");
        backend.answer("dGetIndexActs/index", "{\"errno\":0,\"data\":{\"head\":{\"title\":\"Rewards\",\"jump_text\":\"All\"}}}");
        backend.answer("dGetActivityInfo", "{\"errno\":1,\"errmsg\":\"no activity\"}");

        ActivityController<MainActivity> controller = LaunchFlow.loginToHome();
        MainActivity home = controller.get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.v2_title).getVisibility());
        assertTrue(home.findViewById(R.id.home_logo_view).isShown());
        assertTrue(home.findViewById(R.id.home_v2_drawer_layout_view) instanceof DrawerLayout);
        LaunchFlow.waitUntil(() -> home.findViewById(R.id.home_list) != null
                && ((RecyclerView) home.findViewById(R.id.home_list)).getAdapter().getItemCount() == 3);
        View list = home.findViewById(R.id.home_list);
        assertEquals(Arrays.asList("Weekend bonus", "Finish 10 orders", "Rewards", "All", "Platform rules"), LaunchFlow.texts(list));

        for (String api : Arrays.asList("dInfo/index", "dGetHomeCard", "dGetIndexActs/index")) {
            backend.answer(api, "{\"errno\":500,\"errmsg\":\"busy\"}");
        }
        controller.pause().stop().start().resume();
        LaunchFlow.waitUntil(() -> ((RecyclerView) list).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(), LaunchFlow.texts(list));
    }
}
