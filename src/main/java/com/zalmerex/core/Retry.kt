/*
 * Runs block up to times attempts, pausing after each retryable failure, and returns the first
 * success, the first error retryIf rejects, or the last attempt's result.
 */
package com.zalmerex.core

import kotlinx.coroutines.delay
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds

suspend fun <R> retry(
    times: Int = 5,
    retryIf: (Throwable) -> Boolean = { true },
    block: suspend () -> Result<R>
): Result<R> {
    var i = 0
    // If times is 1 or less, this loop is skipped and block runs just once below.
    while (i < times - 1) {
        val result = block()
        val error = result.exceptionOrNull()
        if (error == null || !retryIf(error)) {
            return result
        }
        // Exponential backoff: 1s, 1.5s, 2.25s, ...
        delay(1.seconds * 1.5.pow(i))
        i++
    }
    return block()
}
