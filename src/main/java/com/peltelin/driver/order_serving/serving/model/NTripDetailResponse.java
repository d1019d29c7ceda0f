package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** Answer of dPostFeedbackSatisfaction. */
public class NTripDetailResponse extends BaseNetResponse {
}
