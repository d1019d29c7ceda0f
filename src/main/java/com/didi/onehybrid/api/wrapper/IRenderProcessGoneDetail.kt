package com.didi.onehybrid.api.wrapper

/**
 * 与内核无关的 RenderProcessGoneDetail
 */
interface IRenderProcessGoneDetail {
    fun didCrash(): Boolean

    fun getRendererPriorityAtExit(): Int

    fun getOriginEntity(): Any?
}
