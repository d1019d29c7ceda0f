package com.didi.sdk.foundation.protobuf

/**
 * Which app the location reports come from.
 */
enum class SourceType {
    SourceTypeHonghu
}
