/*
 * Receives each fully formatted line from FusionLog and decides where it goes.
 */
package com.didi.onehybrid.util.log

interface FusionLogger {
    /**
     * log输出接口
     */
    fun fusionLog(logger: String)
}
