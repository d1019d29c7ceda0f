/*
 * Exercises StateDetectViewModel in three ways. A pushed detection result becomes stateDetectData
 * with Success status. A detection request that the backend refuses with a nonzero errno ends in
 * Error. A combined request whose hot-map part fails still publishes the cyborg order list, with a
 * null hot-map response. The network cases answer paths on a LocalBackend and wait through await,
 * which polls a LiveData while idling the main looper.
 */
package com.didi.sdk.business.core.statedetection.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import com.didi.sdk.business.core.statedetection.data.CommonDataBean;
import com.didi.sdk.business.core.statedetection.data.StateDetectBean;
import com.didi.sdk.business.core.statedetection.data.StatusResult;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateDetectViewModelTest {

    @Test
    public void pushedDetectionResultIsShownWithoutFetchingMore() {
        StateDetectViewModel viewModel = new StateDetectViewModel();
        viewModel.startLoading();

        // feature_list and order_list are JSON strings nested inside the payload. "[{}]" holds one
        // empty feature, which is why getDriverFeatures has size 1.
        viewModel.handlePush("{\"status\":2,\"order_id\":\"o1\",\"type\":1,\"feature_list\":\"[{}]\","
                + "\"level\":3,\"city\":\"c1\",\"order_list\":\"[]\",\"timeout\":30}");
        // This test starts no LocalBackend, so the data checked below comes from the push alone.
        viewModel.requestCyborgOrderAndHotMapRecommend(false);

        StateDetectBean data = viewModel.getStateDetectData().getValue();
        assertEquals("o1", data.getOrderId());
        assertEquals(1, data.getDriverFeatures().size());
        assertEquals(StatusResult.Success, viewModel.getStateDetectStatus().getValue());
    }

    @Test
    public void detectionRequestRefusedByTheServerIsAnError() throws Exception {
        // errno 1 marks the request as refused even though the HTTP exchange itself succeeds.
        LocalBackend.start().answer("dCheckDriverStatus", "{\"errno\":1,\"errmsg\":\"busy\"}");
        StateDetectViewModel viewModel = new StateDetectViewModel();

        viewModel.startDetect();

        assertEquals(StatusResult.Error, await(viewModel.getStateDetectStatus()));
    }

    @Test
    public void failedHotMapRecommendationStillShowsTheCyborgOrders() throws Exception {
        // answer returns the backend, so both paths are registered in one chain: the order list
        // succeeds with empty data and the hot-map call fails with errno 1.
        LocalBackend.start().answer("dGetCyborgOrderList/index", "{\"errno\":0,\"data\":{}}")
                .answer("dPopAct/getSvipHotFinish", "{\"errno\":1,\"errmsg\":\"no data\"}");
        StateDetectViewModel viewModel = new StateDetectViewModel();

        viewModel.requestCyborgOrderAndHotMapRecommend(true);

        CommonDataBean data = await(viewModel.getStateDetectCommonData());
        assertNotNull(data.getSelectorOrderListResponse());
        assertNull(data.getHotMapRecommendResponse());
    }

    /**
     * Polls up to 100 rounds of 50 ms, about five seconds, idling the main looper each round. If
     * nothing arrives it returns whatever value is current, possibly null, so the caller's
     * assertion fails instead of the test hanging.
     */
    private static <T> T await(LiveData<T> liveData) throws InterruptedException {
        for (int i = 0; i < 100 && liveData.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return liveData.getValue();
    }
}
