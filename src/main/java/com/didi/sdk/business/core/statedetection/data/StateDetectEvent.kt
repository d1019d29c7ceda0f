package com.didi.sdk.business.core.statedetection.data

/** One-off events of the state detection page. */
sealed class StateDetectEvent {
    /** The pending data is to be cleared. */
    object Clear : StateDetectEvent()
}
