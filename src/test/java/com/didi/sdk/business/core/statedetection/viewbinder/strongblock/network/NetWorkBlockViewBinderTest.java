/*
 * Binds a NetWorkBlockViewBinder holder with a no-network title and content, then clicks its
 * setting button. It checks the content text and that the next activity start recorded by
 * Robolectric carries the wireless settings action. Robolectric records started activities instead
 * of launching them, so getNextStartedActivity returns the intent the click sent.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetWorkBlockViewBinderTest {

    @Test
    public void noNetworkCardOpensTheNetworkSettings() {
        Application app = RuntimeEnvironment.getApplication();
        NetWorkBlockViewBinder binder = new NetWorkBlockViewBinder();
        NetWorkBlockViewBinder.ViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(app), new FrameLayout(app));

        binder.onBindViewHolder(holder, new StateDetectNoNet("网络不可用", "请检查网络设置"));
        holder.getBinding().btnSetting.performClick();

        assertEquals("请检查网络设置", holder.getBinding().txContent.getText().toString());
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
