package com.didi.sdk.foundation.push.didi.listener

/**
 * The Hh (driver app) flavour of [CommonDiPushListenerInner].
 */
class HhCommonDiPushListenerInner : CommonDiPushListenerInner()
