package com.didi.onehybrid

import com.didi.onehybrid.container.HybridableContainer

/**
 * JS 可调用的本地模块，持有其所在的容器
 */
abstract class BaseHybridModule(@JvmField protected val mHybridContainer: HybridableContainer)
