/*
 * Checks that a next action set on DoorGodConfirmView runs on the first next click, and that
 * resetPage drops it so a later click does not call it again. It also checks that the bound
 * presenter's card hint ends up with the expected text.
 */
package com.didichuxing.security.ocr.doorgod;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.detect.ConfirmPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DoorGodConfirmViewTest {

    @Test
    public void customNextActionRunsUntilThePageIsReset() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // pageConfig is static, so setting algoModelSwitch here also holds for any later code in
        // the same process.
        ConfirmPresenter.pageConfig.algoModelSwitch = false;
        ConfirmPresenter presenter = new ConfirmPresenter();
        DoorGodConfirmView view = new DoorGodConfirmView(() -> null, activity, null, null);
        view.bindPresenter(presenter);
        AtomicInteger nextClicks = new AtomicInteger();

        view.setNextAction(nextClicks::incrementAndGet);
        view.onNextClick();
        view.resetPage();
        view.onNextClick();

        // A count of 1 shows that the click after resetPage no longer reaches the custom action.
        assertEquals(1, nextClicks.get());
        assertEquals("请确认使用该图片", presenter.cardHint);
    }
}
