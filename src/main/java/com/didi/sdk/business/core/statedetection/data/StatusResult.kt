package com.didi.sdk.business.core.statedetection.data

/** Where the state detection stands. */
enum class StatusResult {
    Loading, Success, Error, Timeout
}
