package com.didi.sdk.business.core.smartcall.api.config

/**
 * 来电提醒中的 View
 */
interface ICallIngInterface
