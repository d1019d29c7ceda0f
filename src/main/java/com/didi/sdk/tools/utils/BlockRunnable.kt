/*
 * Wraps a lambda as a Runnable; run invokes it and drops its result.
 */
package com.didi.sdk.tools.utils

internal class BlockRunnable(private val block: ()->Any): Runnable{
    override fun run() {
        block.invoke()
    }
}
