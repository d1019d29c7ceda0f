/*
 * Wraps a lambda as a Callable whose call returns the lambda's result.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.Callable

internal class BlockCallable(private val block: ()->Any): Callable<Any?>{
    override fun call()= block.invoke()
}
