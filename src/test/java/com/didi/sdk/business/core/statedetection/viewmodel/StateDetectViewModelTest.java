package com.didi.sdk.business.core.statedetection.viewmodel;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.core.statedetection.data.StateDetectBean;
import com.didi.sdk.business.core.statedetection.data.StatusResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateDetectViewModelTest {

    @Test
    public void pushedDetectionResultIsShownWithoutFetchingMore() {
        StateDetectViewModel viewModel = new StateDetectViewModel();
        viewModel.startLoading();

        viewModel.handlePush("{\"status\":2,\"order_id\":\"o1\",\"type\":1,\"feature_list\":\"[{}]\","
                + "\"level\":3,\"city\":\"c1\",\"order_list\":\"[]\",\"timeout\":30}");
        viewModel.requestCyborgOrderAndHotMapRecommend(false);

        StateDetectBean data = viewModel.getStateDetectData().getValue();
        assertEquals("o1", data.getOrderId());
        assertEquals(1, data.getDriverFeatures().size());
        assertEquals(StatusResult.Success, viewModel.getStateDetectStatus().getValue());
    }
}
