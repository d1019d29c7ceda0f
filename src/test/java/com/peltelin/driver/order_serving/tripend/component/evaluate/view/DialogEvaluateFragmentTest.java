package com.peltelin.driver.order_serving.tripend.component.evaluate.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DialogEvaluateFragmentTest {

    @Test
    public void satisfiedRatingIsSubmittedForTheOrder() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.answer("dPostFeedbackSatisfaction", LocalBackend.SUCCESS);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContentEvaluate content = new ContentEvaluate();
        content.stateEvaluate = 3;
        com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateTag tag =
                new com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateTag();
        tag.tagId = "1";
        tag.text = "Polite";
        content.tagList = java.util.Collections.singletonList(tag);
        Bundle args = new Bundle();
        args.putInt("is_evaluated", 0);
        args.putString("order_id", "oid-7");
        args.putSerializable("data_evaluate", content);
        DialogEvaluateFragment fragment = new DialogEvaluateFragment();
        fragment.setArguments(args);
        int[] submitted = {0};
        fragment.setSubmitListener(() -> submitted[0]++);
        fragment.show(activity.getSupportFragmentManager(), "evaluate");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        fragment.getView().findViewById(R.id.tv_submit).performClick();
        for (long end = System.currentTimeMillis() + 5000; submitted[0] == 0 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, submitted[0]);
        assertNotNull(backend.lastRequest("dPostFeedbackSatisfaction"));
    }
}
