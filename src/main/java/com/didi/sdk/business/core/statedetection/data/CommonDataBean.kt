package com.didi.sdk.business.core.statedetection.data

/** The cyborg orders and the hot-map recommendation shown under the detection result. */
data class CommonDataBean(
    val selectorOrderListResponse: StateDetectSelectorOrderListResponse.Data? = null,
    val hotMapRecommendResponse: StateDetectHotMapRecommendResponse.RecommendData? = null,
)
