/*
 * Gson type token that keeps the full List<DriverFeature> type, so Gson can parse a JSON array
 * into that list.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.google.gson.reflect.TypeToken

class DriverFeatureListTypeToken : TypeToken<List<StateDetectBean.WeakInfo.DriverFeature>>()
