/*
 * Builds a fresh thread-safe set of online-state listeners whenever invoked, so one set can be
 * filled from several threads.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object Hundredfiftysevenvhfhu2Closure4 : (() -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener>) {
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> {
        // Membership follows the listeners' equals and hashCode; duplicates are dropped and
        // iteration never throws ConcurrentModificationException.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener, Boolean>())
    }
}
