/*
 * Binds one DriverAccountStatusUnregisterViewBinder holder twice with the same StrongInfo. The
 * first bind has a button and the second has the button set to null. The test checks that the
 * title is shown and that the setting button appears, with the server's text, only while a button
 * is present. Reusing the holder verifies that a second bind hides a button the first bind made
 * visible.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.didi.sdk.business.core.statedetection.data.StateDetectBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverAccountStatusUnregisterViewBinderTest {

    @Test
    public void cardShowsItsButtonOnlyWhenTheServerGaveOne() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DriverAccountStatusUnregisterViewBinder binder = new DriverAccountStatusUnregisterViewBinder(activity);
        DriverAccountStatusUnregisterViewBinder.ViewHolder holder =
                binder.onCreateViewHolder(LayoutInflater.from(activity), new FrameLayout(activity));
        StateDetectBean.StrongInfo info = new StateDetectBean.StrongInfo();
        info.setTitle("账号未注册");
        info.setContent("请先完成注册");
        StateDetectBean.StrongInfo.Button button = new StateDetectBean.StrongInfo.Button();
        button.setText("去注册");
        info.setButton(button);

        binder.onBindViewHolder(holder, info);
        assertEquals("账号未注册", holder.getBinding().txTitle.getText().toString());
        assertEquals(View.VISIBLE, holder.getBinding().btSetting.getVisibility());
        assertEquals("去注册", holder.getBinding().btSetting.getText().toString());

        // Clearing the button and binding the same holder again must switch the button back to
        // GONE rather than leave the earlier state.
        info.setButton(null);
        binder.onBindViewHolder(holder, info);
        assertEquals(View.GONE, holder.getBinding().btSetting.getVisibility());
    }
}
