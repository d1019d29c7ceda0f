package com.peltelin.driver.msg.home;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.business.api.message.model.PushMessage;
import com.didi.sdk.business.core.home.msg.HHHomeMsg;
import com.peltelin.driver.R;
import com.peltelin.driver.home.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeMsgHandlerTest {

    @Test
    public void homeMessageOfTheOldMessageCentreShowsOnTheHomeList() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        HHHomeMsg msg = new HHHomeMsg();
        msg.mTitle = "Account approved";
        msg.mText = "You can start taking orders";

        new HomeMsgHandler().onReceive(new PushMessage<>(msg));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) ((FrameLayout) home.findViewById(R.id.home_page)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Account approved",
                ((TextView) list.getChildAt(0).findViewById(R.id.motorcade_title)).getText().toString());
    }
}
