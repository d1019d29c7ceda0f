package com.didi.casper.core.render

import android.view.View

/**
 * 渲染缓存：卡片渲染出的视图及其类型、引擎
 */
class CARenderCacheModel(val view: View, val cardType: String?, val engineName: String?)
