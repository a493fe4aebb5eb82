/*
 * Robolectric tests for PigeonHandler, which pairs a delegate with an integer kind and acts on
 * that delegate according to the kind. Replies are checked by feeding the same three messages to a
 * handler and reading the errors its callbacks receive. Task completions, token reads and
 * snapshots are checked through Results, which records every callback in the shared got list that
 * most tests assert on.
 */
package app.pigeon

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import bridge.InstanceRegistry
import codec.ResultEncoder
import collect.ListBuilder
import com.onesignal.session.internal.session.impl.b_2
import errors.PluginError
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import lookup.LongLookup
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import plugin.SnapshotResult
import plugin.ValueResult
import plugin.VoidResult
import quickactions.ActionError
import subtitle.CueExtractor
import subtitle.TimedCues
import tasks.TaskExecutionException
import tasks.PendingTaskImpl
import wakeful.WakeLocks
import wakeful.WorkItem
import webview.WebViewCallback
import webview.WebViewError

@RunWith(RobolectricTestRunner::class)
class PigeonHandlerTest {
    /**
     * JUnit builds a new test object for every test method, so this list starts empty in each
     * test.
     */
    private val got = mutableListOf<Any?>()

    /**
     * Implements all three result interfaces, so one object can stand in for any of them. Each
     * success and error is appended to got, and the success that carries no value is recorded as
     * the marker done.
     */
    private class Results(val got: MutableList<Any?>) : SnapshotResult, ValueResult, VoidResult {
        override fun success(bytes: ByteArray) { got.add(bytes) }
        override fun success(value: Any?) { got.add(value) }
        override fun success() { got.add("done") }
        override fun error(error: Throwable) { got.add(error) }
    }

    /**
     * A reply in three-element list form. The tests expect the handlers to turn it into an error
     * carrying these three fields unchanged.
     */
    private val triple = listOf("code", "message", "details")

    /**
     * Sends each handler three messages: the error triple, a list holding only null, and a value
     * that is not a list.
     */
    private fun replies(handler: PigeonHandler) = listOf(triple, listOf(null), 3).forEach { handler.handleMessage(it) }

    @Test
    fun cameraReplyErrorsReachTheCallback() {
        replies(PigeonHandler(PendingCall { got.add(it) }, 0))
        // The camera handler must produce exactly these two ChannelErrors, in this order.
        val (error, connection) = got.map { it as ChannelError }
        assertEquals(triple, listOf(error.code, error.errorMessage, error.details))
        // The second error is a connection error with code channel-error, empty details, and a
        // message naming the camera pigeon_newInstance channel.
        assertEquals(listOf("channel-error", ""), listOf(connection.code, connection.details))
        assertTrue(connection.errorMessage!!.contains("camera_android_camerax.VideoOutput.pigeon_newInstance"))
    }

    @Test
    fun webViewAndQuickActionReplyErrorsReachTheirCallbacks() {
        replies(PigeonHandler(WebViewCallback().apply { callback = { got.add(it) } }, 27))
        replies(PigeonHandler(ResultEncoder { got.add(it) }, 13))
        // Each handler produces exactly two errors, in handler order, of its own plugin error
        // type. The cast to PluginError below requires both types to extend it.
        assertEquals(listOf(WebViewError::class, WebViewError::class, ActionError::class, ActionError::class), got.map { it!!::class })
        val (error, connection, actionError, actionConnection) = got.map { it as PluginError }
        for (e in listOf(error, actionError)) assertEquals(triple, listOf(e.code, e.message, e.details))
        assertEquals(listOf("channel-error", "channel-error"), listOf(connection.code, actionConnection.code))
        assertTrue(connection.message!!.contains("webview_flutter_android.ConsoleMessage.pigeon_newInstance"))
        assertTrue(actionConnection.message!!.contains("AndroidQuickActionsFlutterApi.launchAction"))
    }

    @Test
    fun strongReferenceRemovalFailuresLogTheIdentifier() {
        // Two of the three replies each log the same line under the registrar tag, carrying the 7
        // set on the delegate.
        replies(PigeonHandler(b_2().apply { K = 7 }, 23))
        val logs = ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").map { it.msg }
        assertEquals(List(2) { "Failed to remove Dart strong reference with identifier: 7" }, logs)
    }

    @Test
    fun registerWithAttachesTheInnerDelegate() {
        val attachment = Attachment()
        val binding = Binding()
        // The outer handler's delegate is another handler, so registerWith must reach through both
        // to attach the inner attachment.
        PigeonHandler(PigeonHandler(attachment, 0), 0).registerWith(binding)
        assertSame(attachment, binding.attachment)
    }

    @Test
    fun cuesBecomeSamplesWrittenFromTheSeekTime() {
        // With the seek time at 1000, a cue group is written only if it ends at or after 1000.
        val extractor = CueExtractor().apply { seekTimeUs = 1_000 }
        val handler = PigeonHandler(extractor, 14)
        // This group runs from 0 to 500 and ends before the seek time, so it is only added to
        // samples.
        handler.accept(TimedCues(0, 500, listOf("early")))
        // This group runs from 500 to 1000 and reaches the seek time, so it is also written.
        handler.accept(TimedCues(500, 500, listOf("late")))
        assertEquals(listOf(0L, 500L), extractor.samples.map { it.timeUs })
        // A sample's data is the encoding of the group's duration and its cue list, here 500 and
        // early.
        assertArrayEquals(ResultEncoder.encode(500, listOf("early")), extractor.samples[0].data)
        assertEquals(listOf(extractor.samples[1]), extractor.written)
        // With the seek time unset, the group that was skipped before is now written.
        extractor.seekTimeUs = media.MediaUtil.TIME_UNSET
        handler.accept(TimedCues(0, 500, listOf("early")))
        assertEquals(extractor.samples[2], extractor.written.last())
    }

    @Test
    fun otherKindsCollectCues() {
        val builder = ListBuilder()
        val cues = TimedCues(0, 1, listOf("a"))
        // Under kind 3, accept appends the cue group to the list builder unchanged.
        PigeonHandler(builder, 3).accept(cues)
        assertEquals(listOf(cues), builder)
    }

    @Test
    fun applyLooksTheLongUp() {
        // apply returns the value the delegate maps to the given Long.
        assertEquals("five", PigeonHandler(LongLookup().apply { put(5L, "five") }, 0).apply(5L))
    }

    @Test
    fun snapshotSendsPngBytesOrFailure() {
        val handler = PigeonHandler(Results(got), 0)
        // A real 2 by 2 bitmap is compressed to PNG, and a null bitmap becomes an error instead of
        // an exception.
        handler.sendSnapshot(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        handler.sendSnapshot(null)
        // Every PNG file starts with one signature byte followed by the letters PNG, so bytes 1 to
        // 3 confirm the format.
        assertEquals("PNG", String(got[0] as ByteArray, 1, 3))
        assertEquals("Snapshot failure", (got[1] as PluginError).code)
    }

    @Test
    fun handleCallReleasesTheInstanceOrRepliesTheError() {
        val manager = InstanceRegistry()
        manager.addInstance(got, 3)
        val handler = PigeonHandler(HostApi(HostApi.Registrar(manager)), 0)
        // The first release of identifier 3 succeeds and replies with a one-element list holding
        // null, and the instance is gone from the manager.
        handler.handleCall(listOf(3L), { got.add(it) })
        assertEquals(listOf(null), got[0])
        assertFalse(manager.containsInstance(got))
        // Releasing the same identifier again fails. The reply becomes a three-element list: the
        // exception's simple name, its toString, and a string that starts with the cause and then
        // the stack trace.
        handler.handleCall(listOf(3L), { got.add(it) })
        val (name, text, trace) = got[1] as List<*>
        assertEquals("IllegalArgumentException", name)
        assertEquals("java.lang.$name: No instance with identifier: 3", text)
        assertTrue((trace as String).startsWith("Cause: null, Stacktrace: $text"))
    }

    @Test
    fun handleCallRepliesChannelErrorFields() {
        val manager = object : InstanceRegistry() {
            // A ChannelError thrown by release is replied as its own code, message and details,
            // not wrapped as an exception description.
            override fun release(identifier: Long, callback: Any?) = throw ChannelError("code", "message", "details")
        }
        PigeonHandler(HostApi(HostApi.Registrar(manager)), 0).handleCall(listOf(1L), { got.add(it) })
        assertEquals(listOf(triple), got)
    }

    /**
     * Builds a completed task: it succeeds with result unless an exception is given.
     */
    private fun task(result: Any? = null, exception: Exception? = null) =
        PendingTaskImpl().apply { if (exception == null) setResult(result) else setError(exception) }

    private fun bundle(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

    /**
     * runCatching captures whatever getToken throws so the tests can inspect it. A null delegate
     * is enough for this entry point.
     */
    private fun token(task: PendingTaskImpl) = runCatching { PigeonHandler(null, 0).getToken(task) }

    @Test
    fun getTokenReadsRegistrationIdThenUnregistered() {
        // registration_id wins when present, even beside unregistered. Without it, unregistered is
        // returned, even when an error key is also set.
        assertEquals("id", token(task(bundle("unregistered" to "gone", "registration_id" to "id"))).getOrThrow())
        assertEquals("gone", token(task(bundle("unregistered" to "gone", "error" to "X"))).getOrThrow())
    }

    @Test
    fun getTokenErrorsBecomeIOExceptions() {
        // RST maps to INSTANCE_ID_RESET. Any other error string, such as TIMEOUT, passes through.
        // A null bundle, or one with none of the known keys, becomes SERVICE_NOT_AVAILABLE. Every
        // one of these is raised as an IOException.
        val messages = listOf(bundle("error" to "RST"), bundle("error" to "TIMEOUT"), null, bundle("other" to "x"))
            .map { (token(task(it)).exceptionOrNull() as IOException).message }
        assertEquals(listOf("INSTANCE_ID_RESET", "TIMEOUT", "SERVICE_NOT_AVAILABLE", "SERVICE_NOT_AVAILABLE"), messages)
    }

    @Test
    fun getTokenFailsForUnfinishedCanceledOrFailedTasks() {
        // An unfinished task fails the state check, and a cancelled one throws
        // CancellationException.
        assertTrue(token(PendingTaskImpl()).exceptionOrNull() is IllegalStateException)
        assertTrue(token(PendingTaskImpl().apply { cancel() }).exceptionOrNull() is CancellationException)
        val io = IOException("io")
        // An IOException failure is rethrown as the same object. Any other failure is wrapped in
        // TaskExecutionException, with the original as its cause.
        assertSame(io, token(task(exception = io)).exceptionOrNull())
        val other = IllegalStateException("x")
        assertSame(other, (token(task(exception = other)).exceptionOrNull() as TaskExecutionException).cause)
    }

    @Test
    fun wakeLockIsReleasedForTheIntent() {
        val intent = Intent("work")
        // The wake lock is acquired for this same intent, and kind 20 must release that lock once
        // the task completes.
        val lock = WakeLocks.acquire(RuntimeEnvironment.getApplication(), intent)
        PigeonHandler(intent, 20).onTaskComplete(task())
        assertFalse(lock.isHeld)
    }

    @Test
    fun workItemIsCompleted() {
        val item = WorkItem()
        // Kind 21 marks the work item's completion as done.
        PigeonHandler(item, 21).onTaskComplete(task())
        assertTrue(item.completion.isDone)
    }

    @Test
    fun voidAndValueResultsAnswerTheTask() {
        val failure = IllegalStateException("x")
        // Kind 8 answers a void result with done, and kind 9 a value result with the task's value.
        // Under both kinds, a failed task passes its exception to error. The entries in got follow
        // this list's order.
        listOf(8 to task(), 8 to task(exception = failure), 9 to task("value"), 9 to task(exception = failure))
            .forEach { (kind, task) -> PigeonHandler(Results(got), kind).onTaskComplete(task) }
        assertEquals(listOf("done", failure, "value", failure), got)
    }

    @Test
    fun otherKindsCancelTheScheduledFuture() {
        val executor = Executors.newSingleThreadScheduledExecutor()
        // The one-hour delay keeps the future from running before it can be cancelled.
        val future = executor.schedule({}, 1, TimeUnit.HOURS)
        PigeonHandler(future, 0).onTaskComplete(task())
        assertTrue(future.isCancelled)
        // shutdownNow stops the executor's thread so it does not outlive the test.
        executor.shutdownNow()
    }
}
