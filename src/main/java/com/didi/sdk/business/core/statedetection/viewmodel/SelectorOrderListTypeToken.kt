/*
 * Gson type token that keeps the full List<SelectorOrder> type, which erasure would otherwise
 * lose, so a JSON array of selector orders can be parsed.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.google.gson.reflect.TypeToken

class SelectorOrderListTypeToken : TypeToken<List<StateDetectSelectorOrderListResponse.SelectorOrder>>()
