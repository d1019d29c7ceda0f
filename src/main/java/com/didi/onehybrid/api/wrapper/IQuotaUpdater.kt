package com.didi.onehybrid.api.wrapper

/**
 * 与内核无关的 QuotaUpdater
 */
interface IQuotaUpdater {
    fun updateQuota(newQuota: Long)

    fun getOriginEntity(): Any?
}
