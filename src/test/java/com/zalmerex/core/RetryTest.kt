/*
 * Tests the suspending retry helper under runTest, whose virtual clock shows how long retry waited
 * without any real time passing. The calls counter counts attempts, and currentTime gives the
 * total delay taken between them.
 */
package com.zalmerex.core

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class RetryTest {
    @Test
    fun retriesUntilSuccessWithGrowingDelay() = runTest {
        var calls = 0
        val result = retry(times = 5) {
            calls++
            if (calls < 3) Result.failure(IllegalStateException("fail $calls")) else Result.success("ok")
        }
        assertEquals(Result.success("ok"), result)
        assertEquals(3, calls)
        // The two failures on calls 1 and 2 lead to two waits, and together they come to 2500
        // virtual milliseconds before the third attempt succeeds.
        assertEquals(2500L, currentTime)
    }

    @Test
    fun rejectedFailureAndSingleAttemptReturnAtOnce() = runTest {
        var calls = 0
        val error = IllegalArgumentException("no")
        // retryIf returns false for IllegalArgumentException, so retry hands back the first
        // failure unchanged.
        val rejected = retry(times = 5, retryIf = { it !is IllegalArgumentException }) {
            calls++
            Result.failure<Int>(error)
        }
        assertEquals(error, rejected.exceptionOrNull())
        assertEquals(1, calls)
        // calls carries over from the case above, so reaching 2 means times = 1 made exactly one
        // attempt.
        val last = retry(times = 1) { calls++; Result.failure<Int>(IllegalStateException("last")) }
        assertEquals("last", last.exceptionOrNull()?.message)
        assertEquals(2, calls)
        // Neither case waits: a failure that retryIf rejects and a spent last attempt both return
        // at once.
        assertEquals(0L, currentTime)
    }
}
