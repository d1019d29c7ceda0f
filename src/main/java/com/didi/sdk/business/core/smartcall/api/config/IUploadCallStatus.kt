package com.didi.sdk.business.core.smartcall.api.config

/**
 * 上报呼叫状态
 */
interface IUploadCallStatus
