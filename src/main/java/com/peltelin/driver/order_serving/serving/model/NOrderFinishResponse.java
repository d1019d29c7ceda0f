package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** Answer of finishing an order. */
public class NOrderFinishResponse extends BaseNetResponse {
}
