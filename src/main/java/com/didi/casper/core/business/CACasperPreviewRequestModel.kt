package com.didi.casper.core.business

/** 预览卡片的请求：模板地址 */
class CACasperPreviewRequestModel(var url: String? = null)
