/*
 * Runs a suspending block in a coroutineScope and swallows anything it throws after printing the
 * stack trace. The first overload also passes non-cancellation errors to errorBlock on the Main
 * dispatcher.
 */
package com.pelralia.httplib

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 协程的异常全局handler，遇到异常会回调errorBlock
 */
suspend fun exec(
    errorBlock: Throwable.() -> Unit,
    block: suspend CoroutineScope.() -> Unit
) {
    return coroutineScope {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
            // Cancellation is only logged, so a cancelled caller never reaches errorBlock.
            if (t !is CancellationException) {
                withContext(Dispatchers.Main) { errorBlock(t) }
            }
        }
    }
}


/**
 * 协程的异常全局handler
 */
suspend fun exec(
    block: suspend CoroutineScope.() -> Unit
) {
    return coroutineScope {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
