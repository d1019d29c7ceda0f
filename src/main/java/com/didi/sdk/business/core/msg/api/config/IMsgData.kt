package com.didi.sdk.business.core.msg.api.config

/** Data the business side hands the message centre. */
interface IMsgData
