/*
 * Feeds one banner to RequestBannerInfoCallback and checks HomeBanner's singleton state. After the
 * main looper runs, a popup exists and its dialog is showing. Clicking the close icon must then
 * clear both back to null. Since HomeBanner.INSTANCE is shared, whatever state it holds carries
 * into other tests.
 */
package com.peltelin.driver.home.banner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ContextProviderService;
import com.peltelin.driver.R;
import com.peltelin.driver.splash.model.BannerResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestBannerInfoCallbackTest {

    @Test
    public void receivedBannersShowInAPopupThatClearsTheBannerStateWhenClosed() {
        ContextProviderService.getInstance().init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BannerResponse.Data banner = new BannerResponse.Data();
        banner.itemId = "b1";
        banner.url = "https://img.example/b1.png";
        // The tracking and close-event lists are set to empty lists rather than left null.
        banner.trackingId = new ArrayList<>();
        banner.closeEvent = new ArrayList<>();
        ArrayList<BannerResponse.Data> banners = new ArrayList<>();
        banners.add(banner);

        new RequestBannerInfoCallback().onReceiveResponse("banner", banners);
        // The popup is shown through posted main-thread work, so the looper is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(HomeBanner.INSTANCE.getBannerPopup());
        assertTrue(HomeBanner.INSTANCE.getPopupDialog().getDialog().isShowing());
        // requireView needs the dialog fragment's view to be created already, which the earlier
        // idle ensures.
        HomeBanner.INSTANCE.getPopupDialog().requireView().findViewById(R.id.iv_close).performClick();
        // The close also finishes in posted work, hence the second idle before the null checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(HomeBanner.INSTANCE.getBannerPopup());
        assertNull(HomeBanner.INSTANCE.getPopupDialog());
    }
}
