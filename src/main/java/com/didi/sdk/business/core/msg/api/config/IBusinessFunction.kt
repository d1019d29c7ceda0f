package com.didi.sdk.business.core.msg.api.config

/** Functions the business side offers the message centre. */
interface IBusinessFunction
