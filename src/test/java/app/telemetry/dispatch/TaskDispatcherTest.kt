/*
 * Exercises TaskDispatcher, whose many constructors each set up one unrelated behaviour, chosen by
 * the argument shapes and often a trailing integer. That behaviour is then reached through a named
 * method such as onResultReceived, handleError, onMethodCall or handleSdpTracks. Each test builds
 * the collaborators, calls the method, and asserts the state left on them, sometimes reading the
 * untyped primary and secondary fields by casting. Fields grouped ahead of the tests they serve
 * (recorder and encoder setup, audio source, RTSP chain) are rebuilt for each test because JUnit
 * makes a new instance per test, so state set in one test does not leak into another.
 */
package app.telemetry.dispatch

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Log
import android.util.Range
import android.view.Surface
import androidx.recyclerview.widget.o0_2
import androidx.recyclerview.widget.o_2
import androidx.recyclerview.widget.y0_2
import androidx.work.impl.WorkDatabase_Impl
import async.PendingResult
import audio.AudioSource
import audio.AudioStreamException
import bridges.BridgeCallback
import camera.ImageCaptureError
import capture.*
import channels.Codecs
import codec.ColorSpaceInfo
import channels.MessageHandler
import channels.MethodCall
import collect.FixedList
import collections.SimpleMap
import collections.SparseLongMap
import core.Dependencies
import crash.CrashController
import crashlytics.CoreLogger
import crashlytics.SessionContext
import encoder.*
import engine.Messenger
import extractor.GenericHolder
import extractor.TransportStreamExtractor
import factories.SourceFactoryImpl
import files.FileStore
import files.ReportPersistence
import handlers.EventHandler
import keys.EmbedderResponder
import keys.KeyResponder
import layout.HolderInfo
import media.ParsableBytes
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import pending.PendingFuture
import recorder.*
import recording.RecordingEngine
import replies.ReplyResult
import result.CallbackExecutor
import result.Outcome
import rtsp.*
import sessions.FilesManager
import source.*
import sources.SourceListener
import stages.CaptureStage
import tracking.TrackedKey
import video.*
import webview.WebViewController
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    /**
     * Fresh directory per test for the log, session and report files.
     */
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun workPreferencesAreSavedAndReadBack() {
        val dispatcher = TaskDispatcher(WorkDatabase_Impl())
        dispatcher.savePreference(PreferenceEntry("last", 42L))
        dispatcher.savePreference(PreferenceEntry("empty", null))
        // A preference saved with a null value reads back as null, the same as a key never saved.
        assertEquals(42L, dispatcher.getLongPreference("last"))
        assertNull(dispatcher.getLongPreference("empty"))
        assertNull(dispatcher.getLongPreference("missing"))
    }

    @Test
    fun gradientConstructorsFillColorsAndPositions() {
        val lists = TaskDispatcher(arrayListOf(1, 2), arrayListOf(0.25f, 0.75f))
        // The list constructor copies colours and positions into arrays.
        assertArrayEquals(intArrayOf(1, 2), lists.primary as IntArray)
        assertArrayEquals(floatArrayOf(0.25f, 0.75f), lists.secondary as FloatArray, 0f)
        // The vararg colour constructors space positions evenly from 0 to 1; three colours give 0,
        // 0.5 and 1.
        assertArrayEquals(floatArrayOf(0f, 1f), TaskDispatcher(1, 2).secondary as FloatArray, 0f)
        assertArrayEquals(floatArrayOf(0f, 0.5f, 1f), TaskDispatcher(1, 2, 3).secondary as FloatArray, 0f)
    }

    // Table id 0, flags, 6 header bytes, programs 0 (PID 16), 1 and 2 (PID 256), 3 (PID 300).
    private fun parsePrograms(mode: Int) = TransportStreamExtractor().also {
        // The mode decides whether the entry at key 0 survives parsing; the test below shows mode
        // 1 removing it and mode 2 keeping it.
        it.mode = mode
        // Seeds key 0 with a null reader so its removal or survival can be checked.
        it.readers.put(0, null)
        val table = intArrayOf(0, 0x80, 0, 0, 0, 0, 0, 0, 0, 0, 0xE0, 16, 0, 1, 0xE1, 0, 0, 2, 0xE1, 0, 0, 3, 0xE1, 44)
        TaskDispatcher(it).parseTsPacket(ParsableBytes(ByteArray(table.size) { i -> table[i].toByte() }))
    }

    @Test
    fun programTableRegistersOneReaderPerNewPid() {
        val extractor = parsePrograms(1)
        // Program 0 is skipped and programs 1 and 2 share PID 256, so only PIDs 256 and 300 get
        // readers, giving two pending, and PID 16 gets none.
        assertEquals(2, extractor.pendingReaders)
        assertEquals(256, extractor.readers.get(256).payloadReader.pid)
        assertNull(extractor.readers.get(16))
        assertTrue(extractor.readers.indexOfKey(0) < 0)
        assertTrue(parsePrograms(2).readers.indexOfKey(0) >= 0)
    }

    @Test
    fun analyticsEventsAreRoutedByOrigin() {
        val crashlytics = GenericHolder(null)
        val others = EventHandler(null, 0)
        val dispatcher = TaskDispatcher(crashlytics, others, 2)
        val params = Bundle().apply { putString("_o", "clx") }
        // Events whose params carry origin clx go to the crashlytics holder, other named events go
        // to the handler, and an empty bundle reaches neither.
        dispatcher.logAnalyticsEvent(1, Bundle().apply { putString("name", "crash"); putBundle("params", params) })
        dispatcher.logAnalyticsEvent(2, Bundle().apply { putString("name", "open") })
        dispatcher.logAnalyticsEvent(3, Bundle())
        assertEquals(listOf("crash"), crashlytics.events)
        assertEquals(listOf("open"), others.events)
    }

    @Test
    fun captureRequestCompletesAndReportsFailures() {
        val failures = ArrayList<CaptureFailure>()
        val processor = RequestProcessor().apply { callbackHolder = CallbackHolder(CaptureCallbacks().apply { errorConsumer = java.util.function.Consumer { failures.add(it) } }) }
        val request = CaptureRequest()
        val dispatcher = TaskDispatcher(DataPair(arrayListOf(CaptureStage(7), CaptureStage(8)), request), processor, 13)
        // A null result still completes the processor's completer.
        dispatcher.onResultReceived(null)
        assertTrue(processor.completer.completed)

        val error = ImageCaptureError(3, "closed", null)
        // Errors are reported against the first stage's id 7. An ImageCaptureError is passed
        // through; any other exception becomes error code 2 with the submit-failed message.
        dispatcher.handleError(error)
        dispatcher.handleError(RuntimeException())
        assertEquals(7, failures[0].requestId)
        assertSame(error, failures[0].error)
        assertEquals(2, failures[1].error.code)
        assertEquals("Failed to submit capture request", failures[1].error.message)

        // Once the request is aborted, further errors are not reported, so the count stays at 2.
        request.aborted = true
        dispatcher.handleError(RuntimeException())
        assertEquals(2, failures.size)
    }

    @Test
    fun surfaceOutputGoesToProcessorOrIsClosed() {
        val processor = SurfaceProcessor()
        val dispatcher = TaskDispatcher(SurfaceEdge(), GenericHolder(processor), 21)
        processor.glExecutor = Executor { it.run() }
        val handed = SurfaceOutput()
        // An output reaches the processor through its GL executor only while the processor is not
        // released; after release it is closed instead.
        dispatcher.onResultReceived(handed)
        processor.released.set(true)
        val late = SurfaceOutput()
        dispatcher.onResultReceived(late)
        assertEquals(listOf(handed), processor.outputs)
        assertTrue(late.closed && !handed.closed)

        processor.released.set(false)
        processor.glExecutor = Executor { throw RejectedExecutionException() }
        val rejected = SurfaceOutput()
        // An output is also closed when the GL executor rejects the task.
        dispatcher.onResultReceived(rejected)
        assertTrue(rejected.closed)
    }

    @Test
    fun surfaceFailuresAreLoggedByTarget() {
        val edge = SurfaceEdge().apply { targets = 2 }
        val dispatcher = TaskDispatcher(edge, GenericHolder(null), 21)
        // A cancellation is logged at DEBUG with targets 2 and at WARN with targets 1; the WARN
        // message names the PREVIEW target.
        dispatcher.handleError(CancellationException())
        edge.targets = 1
        dispatcher.handleError(CancellationException())
        val logs = ShadowLog.getLogsForTag("SurfaceProcessorNode")
        assertEquals(listOf(Log.DEBUG, Log.WARN), logs.map { it.type })
        assertTrue(logs[1].msg.endsWith("Target: PREVIEW"))
    }

    /**
     * The sequential executor runs inline so encoder callbacks apply before the assertions.
     */
    private val recorder = RecordingEngine().apply { sequentialExecutor = serial.SerialExecutor { it.run() } }
    /**
     * Encoder reporting a bitrate range of 1 to 10, which the recorder's bitrate tracker is
     * expected to copy.
     */
    private val codec = CodecEncoder().apply { encoderInfo = VideoEncoderInfo().apply { bitrates = Range(1, 10) } }
    private val session = SurfaceRequest().apply { encoder = codec; releasedFuture = PendingFuture<Any>() }
    /**
     * Shared by every encoderSetup call. After a failed setup its f field holds the scheduled
     * retry, which the failure test waits on.
     */
    private val setup = o_2().apply { g = recorder; a = 1 }

    /**
     * Puts the recorder and the shared session into the given states and returns a dispatcher over
     * them. Its onResultReceived and handleError act on the outcome of creating the encoder.
     */
    private fun encoderSetup(state: RecorderState, sessionState: Int): TaskDispatcher {
        recorder.state = state
        recorder.encoderSession = session
        session.state = sessionState
        return TaskDispatcher(27, setup, session, false)
    }

    @Test
    fun createdEncoderIsTakenByTheRecorder() {
        session.surface = Surface(SurfaceTexture(0))
        // In CONFIGURING with session state 4, the created encoder is adopted. The encoder,
        // bitrate range and surface go to the recorder, the session callback points back at it,
        // and the recorder moves to IDLING.
        encoderSetup(RecorderState.CONFIGURING, 4).onResultReceived(codec)
        assertSame(codec, recorder.videoEncoder)
        assertEquals(Range(1, 10), recorder.bitrateTracker.range)
        assertSame(session.surface, recorder.videoSurface)
        assertSame(recorder, (session.callback as EncoderCallback).recorder)
        assertEquals(RecorderState.IDLING, recorder.state)
        (session.releasedFuture as PendingFuture<Any?>).set(null)
        assertNull(recorder.videoEncoder)
        // Releases the real Surface built from a SurfaceTexture at the start of the test.
        session.surface.release()
    }

    @Test
    fun createdEncoderPromotesPendingRecording() {
        val pending = ActiveRecording()
        recorder.pendingRecording = pending
        // In PENDING_PAUSED the pending recording is started and then paused, so the codec sees
        // start and then pause.
        encoderSetup(RecorderState.PENDING_PAUSED, 1).onResultReceived(codec)
        assertTrue(pending.started)
        assertEquals(RecorderState.PAUSED, recorder.state)
        assertEquals(listOf("start", "pause"), codec.calls)
    }

    @Test
    fun createdEncoderRestartsPersistentOrFinalizesBlockedRecording() {
        val persistent = ActiveRecording().apply { this.persistent = true }
        recorder.inProgressRecording = persistent
        recorder.activeRecording = persistent
        recorder.statusUpdatePending = true
        // A persistent in-progress recording restarts the encoder, gets exactly one status, and
        // clears the pending-status flag.
        encoderSetup(RecorderState.RECORDING, 4).onResultReceived(codec)
        assertEquals(listOf("start"), codec.calls)
        assertEquals(1, persistent.statuses.size)
        assertFalse(recorder.statusUpdatePending)

        val blocked = ActiveRecording()
        recorder.pendingRecording = blocked
        recorder.inProgressRecording = null
        recorder.audioState = 3
        recorder.videoEncoder = null
        // With audio state 3 and no video encoder, the pending recording is finalized with code 4
        // and cleared.
        encoderSetup(RecorderState.PENDING_RECORDING, 4).onResultReceived(codec)
        assertEquals(4, blocked.finalCode)
        assertNull(recorder.pendingRecording)
    }

    @Test
    fun encoderSetupFailureRetriesThenErrors() {
        val dispatcher = encoderSetup(RecorderState.PENDING_RECORDING, 4)
        // The retry needs a surface request, encoder settings with a timebase, and a media spec to
        // reconfigure from.
        session.surfaceRequest = camera.SurfaceRequestInfo(camera.SurfaceProfile(ColorSpaceInfo.FALLBACK), android.util.Size(640, 480), null)
        recorder.encoderSettings = settings.EncoderSettingsBuilder().apply { inputTimebase = TimebaseInfo.UPTIME }.build()
        recorder.mediaSpecSource.set(recording.VideoSpecInfo(null, recording.VideoSettings(Range(1, 100_000_000))))
        val start = System.nanoTime()
        // The first failure schedules a retry. Waiting on setup.f and checking the elapsed
        // nanoseconds proves it waited at least RETRY_DELAY_MS, and the retry builds a new session
        // for the same surface request.
        dispatcher.handleError(RuntimeException("no codec"))
        (setup.f as Future<*>).get()
        assertTrue(System.nanoTime() - start >= VideoRecorder.RETRY_DELAY_MS * 1_000_000)
        assertNotSame(session, recorder.encoderSession)
        assertSame(session.surfaceRequest, recorder.encoderSession.surfaceRequest)

        // The state is reset before the second failure. The test expects this failure to end in
        // ERROR, the pending recording finalized with code 7, and streamId -1.
        recorder.state = RecorderState.PENDING_RECORDING

        val pending = ActiveRecording()
        recorder.pendingRecording = pending
        dispatcher.handleError(RuntimeException("no codec"))
        assertEquals(RecorderState.ERROR, recorder.state)
        assertEquals(7, pending.finalCode)
        assertEquals(-1, recorder.streamId)
    }

    private val audioEvents = ArrayList<Any?>()
    private val provider = BufferProvider()
    /**
     * A started source with audio format 2. Its stream yields four bytes stamped at 1.5 ms, and
     * its callback records each reported value, amplitude or error, in audioEvents.
     */
    private val source = AudioSource().apply {
        bufferProvider = provider
        started = true
        audioFormat = 2
        callbackExecutor = executors.SequentialExecutor { it.run() }
        callback = object : CallbackAdapter(null, null, 0) {
            override fun accept(value: Any?) { audioEvents.add(value) }
        }
        audioStream.data = byteArrayOf(0x40, 0, 0, 0x10)
        audioStream.timestampNs = 1_500_000
    }
    /**
     * Audio dispatcher over the provider and source; onResultReceived fills the buffer it is
     * handed.
     */
    private val audio = TaskDispatcher(provider, source, 2)

    /**
     * Fills a fresh 8-byte buffer through the dispatcher and returns it for inspection.
     */
    private fun fill() = InputBuffer(ByteBuffer.allocate(8)).also { audio.onResultReceived(it) }

    @Test
    fun audioBufferIsFilledStampedAndSubmitted() {
        val buffer = fill()
        assertTrue(buffer.submitted.get() && !buffer.cancelled)
        // Four bytes read give limit 4, and 1,500,000 ns becomes 1500 µs. The amplitude reported
        // for this data is expected to be 16384/32767.
        assertEquals(4, buffer.buffer.limit())
        assertEquals(1500L, buffer.presentationTimeUs)
        assertEquals(listOf(16384 / 32767.0), audioEvents)
        val next = InputBuffer(ByteBuffer.allocate(8))
        // After submitting, one new buffer is requested from the provider; setting that request
        // continues the loop with the next buffer.
        provider.requests.single().set(next)
        assertTrue(next.submitted.get())
    }

    @Test
    fun audioBufferIsZeroedOrCancelledAndErrorsReachCallback() {
        source.muted = true
        // Muted reads write zeros over all 8 bytes.
        assertArrayEquals(ByteArray(8), fill().buffer.array())

        source.audioStream.data = ByteArray(0)
        // An empty read cancels the buffer but still requests another, making two requests in
        // total.
        assertTrue(fill().cancelled)
        assertEquals(2, provider.requests.size)

        val failure = RuntimeException()
        // An IllegalStateException is not forwarded, while the RuntimeException reaches the
        // callback once.
        audio.handleError(IllegalStateException())
        audio.handleError(failure)

        // Once the source's provider differs from the dispatcher's, errors are ignored and filling
        // cancels without a new request. So events hold only the muted amplitude 0.0 and the
        // failure.
        source.bufferProvider = BufferProvider()
        source.audioStream.data = byteArrayOf(1)
        audio.handleError(RuntimeException())
        assertEquals(listOf(0.0, failure), audioEvents)
        assertTrue(fill().cancelled)
        assertEquals(2, provider.requests.size)
    }

    @Test
    fun audioRetryReadsSilenceUntilTheStreamStarts() {
        source.retrying = true
        source.retryStartTimeNs = 1
        source.audioStream.startError = AudioStreamException("busy")
        // While retrying and the stream fails to start, silence fills the buffer and retrying
        // stays on.
        val silent = fill()
        assertTrue(source.retrying)
        assertArrayEquals(ByteArray(8), silent.buffer.array())

        source.audioStream.startError = null
        source.retryStartTimeNs = 1
        // Once start succeeds the retrying flag clears and the real first byte is read.
        val real = fill()
        assertFalse(source.retrying)
        assertEquals(0x40.toByte(), real.buffer.get(0))
    }

    @Test
    fun crashLogWritesTrimsReadsAndDeletes() {
        val file = File(temp.root, "log")
        val log = TaskDispatcher(file)
        // "5 a\r\nb" is stored as "5 a  b": the timestamp and a space lead, and \r and \n each
        // become a space.
        log.writeLogEntry(5, "a\r\nb")
        assertEquals("5 a  b\n", String(log.readLogContents().bytes))
        // Four 20000-char entries overflow the log. Entries 5 and 1 are dropped, and each of 2 to
        // 4 is stored as timestamp, space, "...", 16384 characters and a newline, so the total is
        // 3 × (16384 + 6).
        for (i in 1L..4L) log.writeLogEntry(i, "x".repeat(20000))
        val contents = String(log.readLogContents().bytes)
        assertTrue(contents.startsWith("2 ..."))
        assertEquals(3 * (16384 + 6), contents.length)
        log.closeLogFile()
        assertNull(log.secondary)
        log.deleteLogFile()
        assertFalse(file.exists())
    }

    @Test
    fun loggerIsReadyOnTheLastFinish() {
        val core = CoreLogger()
        // Countdown of 2: the first finish leaves the logger not ready, and the second marks it
        // ready.
        val latch = TaskDispatcher(core, 2).apply { onFinished() }
        assertFalse(core.ready.get())
        latch.onFinished()
        assertTrue(core.ready.get())
    }

    @Test
    fun keyboardStateChannelAnswersPressedKeys() {
        val handler = EventHandler(null, 0)
        val dispatcher = TaskDispatcher(handler)
        val cached = ReplyResult()
        // Without responders the channel answers an empty map.
        dispatcher.onMethodCall(MethodCall("getKeyboardState"), cached)
        assertEquals(listOf(emptyMap<Any, Any>()), cached.replies)

        val responder = EmbedderResponder()
        responder.pressedKeys[4L] = 97L
        handler.delegate = GenericHolder(arrayOf<KeyResponder>(responder))
        val keys = ReplyResult()
        // With an embedder responder, the channel answers with that responder's own pressed-key
        // map, and an unknown method gets notImplemented.
        dispatcher.onMethodCall(MethodCall("getKeyboardState"), keys)
        dispatcher.onMethodCall(MethodCall("other"), keys)
        assertEquals(listOf(responder.pressedKeys, "notImplemented"), keys.replies)
    }

    @Test
    fun rtspResumesFromAPendingSeek() {
        val client = RtspClient()
        val dispatcher = TaskDispatcher(client)
        // Resuming in the initial state throws. In state 2 with a pending seek of 5,000,000 µs,
        // playback starts from 5000 ms and the state becomes 1.
        assertThrows(IllegalStateException::class.java) { dispatcher.resumePlayback() }
        client.state = 2
        client.pendingSeekUs = 5_000_000
        dispatcher.resumePlayback()
        assertEquals(1, client.state)
        assertEquals(listOf(5000L), client.plays)
    }

    private val rtspSource = RtspSource()
    /**
     * The client's listener owns the period, and the period's listener targets the RTSP source, so
     * SDP handling reaches the source's timing fields.
     */
    private val period = MediaPeriod().apply { listener = SourceListener().apply { target = rtspSource } }
    private val sessionListener = SessionListener().apply { owner = period }
    private val client = RtspClient().apply { listener = sessionListener }

    /**
     * Builds an SDP with an optional range attribute and one media description per encoding, and
     * passes it with a new SessionInfo to handleSdpTracks.
     */
    private fun sdp(range: String?, vararg encodings: String) = TaskDispatcher(client).handleSdpTracks(
        DataPair(SessionInfo(), SdpDescription().apply {
            if (range != null) attributes["range"] = range
            mediaDescriptions = FixedList(encodings.size, Array<Any>(encodings.size) { MediaDescription(RtpMap(encodings[it])) })
        }),
    )

    @Test
    fun sdpTracksStartLoadersAndPublishTiming() {
        // Range npt=1.5-4.5 gives 3,000,000 µs. Of H264, X-UNKNOWN and pcmu, only two get loaders,
        // each started on its own loader. Timing is published once and the client is marked ready.
        sdp("npt=1.5-4.5", "H264", "X-UNKNOWN", "pcmu")
        assertEquals(2, period.loaders.size)
        assertSame(period.loaders[0].info.loadable, period.loaders[0].loader.loading[0])
        assertEquals(3_000_000L, rtspSource.durationUs)
        assertTrue(rtspSource.seekable && !rtspSource.live && !rtspSource.placeholder)
        assertEquals(1, rtspSource.refreshes)
        assertTrue(client.playbackReady)
        // An open range, npt=now-, marks the source live and not seekable.
        sdp("npt=now-", "OPUS")
        assertTrue(rtspSource.live && !rtspSource.seekable)
    }

    @Test
    fun sdpErrorsAreReportedToTheSession() {
        // A malformed range reports the SDP format error. A description whose only track is JPEG
        // reports no playable track and starts no loaders.
        sdp("npt=abc", "H264")
        assertEquals("SDP format error.", sessionListener.error)
        sdp("npt=0-1", "JPEG")
        assertEquals("No playable track.", sessionListener.error)
        assertTrue(period.loaders.isEmpty())
    }

    @Test
    fun viewRecordsKeepFlagsAndInfo() {
        val records = TaskDispatcher(25)
        val map = records.primary as SimpleMap
        val holder = o0_2()
        val post = HolderInfo()
        // Setting a post callback creates a record for the holder in the primary map.
        records.setPostCallback(holder, post)
        val record = map.get(holder) as y0_2
        record.a = record.a or 3
        // With 3 ORed into the flags, clearPreFlag leaves 10.
        records.clearPreFlag(holder)
        assertEquals(10, record.a)
        // Taking with flag 2 throws. Setting the flags to exactly 8 and taking 8 returns the post
        // info and drops the record.
        assertThrows(IllegalArgumentException::class.java) { records.takeCallback(holder, 2) }
        record.a = 8
        assertSame(post, records.takeCallback(holder, 8))
        assertNull(map.get(holder))

        records.setPostCallback(holder, post)
        val old = records.secondary as SparseLongMap
        old.put(1, holder)
        old.put(2, o0_2())
        old.put(3, holder)
        // removeEntry drops the holder from the primary map and every old-position key pointing at
        // it, so only the other holder's entry, at key 2, remains.
        records.removeEntry(holder)
        assertEquals(2, old.size())
        assertNull(map.get(holder))
    }

    @Test
    fun sessionFilesManagerRefusesMainThreadAndCreatesFiles() {
        val dispatcher = TaskDispatcher(SessionContext(), Dependencies().apply { filesDir = temp.root }, 3)
        // On the test's main thread creation throws. On a worker thread it returns a manager and
        // creates the tap file and the to-send directory under filesDir.
        assertThrows(IllegalStateException::class.java) { dispatcher.createSessionFilesManager() }
        var made: Any? = null
        Thread { made = dispatcher.createSessionFilesManager() }.apply { start(); join() }
        assertTrue(made is FilesManager)
        assertTrue(File(temp.root, "session_analytics.tap").isFile)
        assertTrue(File(temp.root, "session_analytics_to_send").isDirectory)
    }

    @Test
    fun sourcesAndRequestsCarryTheStreamKeys() {
        val keys = listOf("0.1")
        val factory = TaskDispatcher(SourceFactoryImpl(), keys, 5)
        // The created source and request are both wrapped so that the same stream-key list
        // instance travels with them.
        val source = factory.createSource(SourceSpec(), SourceOptions()) as CompositeHandler
        assertTrue(source.primary is CombinedSource)
        assertSame(keys, source.secondary)
        val request = factory.createRequest() as CompositeHandler
        assertSame(keys, request.secondary)
    }

    @Test
    fun cachedReportsAreDeletedOrSent() {
        val controller = CrashController().apply { storage = FileStore(temp.root) }
        controller.reportManager.persistence = ReportPersistence(controller.storage)
        val marker = File(temp.root, ".ae1").apply { createNewFile() }
        val kept = File(temp.root, "settings.json").apply { createNewFile() }
        val report = File(controller.storage.priorityReportsDir, "report1").apply { createNewFile() }
        val settings = PendingResult()
        // With sending off, the marker file and the report are deleted, settings.json stays, and
        // reportsHandled completes.
        assertTrue(TaskDispatcher(settings, controller, 8).sendOrDeleteReports(false).done)
        assertFalse(marker.exists() || report.exists())
        assertTrue(kept.exists() && controller.reportsHandled.done)

        val sending = CrashController()
        // With sending on, data collection is signalled at once, but the send waits for the
        // settings result. After that is set, polling for up to 5 s expects one send.
        val sent = TaskDispatcher(settings, sending, 8).sendOrDeleteReports(true)
        assertTrue(sending.dataCollection.dataCollectionTask.done)
        settings.trySetResult("settings")
        for (i in 0 until 500) if (!sent.done) Thread.sleep(10)
        assertTrue(sent.done && sending.reportsHandled.done)
        assertEquals(1, sending.reportManager.sends)
    }

    @Test
    fun mappingIsRemovedBothWays() {
        val mapping = TaskDispatcher(15)
        val values = mapping.primary as MutableMap<Any, Any>
        val keys = mapping.secondary as MutableMap<Any, Any>
        val key = TrackedKey()
        keys[key] = "value"
        values["value"] = key
        // Removing by key clears both directions of the mapping.
        mapping.removeMapping(key)
        assertTrue(values.isEmpty() && keys.isEmpty())
    }

    @Test
    fun binaryMessagesAreDecodedAndAnswered() {
        val channel = BasicChannel("echo", Codecs.STANDARD)
        val replies = ArrayList<ByteBuffer?>()
        // The handler's reply is encoded with the channel codec and passed back.
        TaskDispatcher(MessageHandler { message, reply -> reply.accept("got $message") }, channel, 24)
            .handleMessage(ByteBuffer.wrap("hi".toByteArray())) { replies.add(it) }
        assertEquals("got hi", String(replies[0]!!.array()))
        // A handler that throws yields a null reply instead of propagating the exception.
        TaskDispatcher(MessageHandler { _, _ -> throw RuntimeException() }, channel, 24)
            .handleMessage(ByteBuffer.allocate(0)) { replies.add(it) }
        assertNull(replies[1])
    }

    @Test
    fun outcomesAreDeliveredAsResultOrFailure() {
        val target = Dependencies()
        val dispatcher = TaskDispatcher(target, CallbackExecutor(), 12)
        // Outcome code 0 delivers the value as the result; code 3 is delivered as the failure
        // code.
        dispatcher.deliverOutcome(Outcome(0, "value"))
        dispatcher.deliverOutcome(Outcome(3, null))
        assertEquals("value", target.result)
        assertEquals(3, target.failureCode)
    }

    @Test
    fun channelConstructorsRegisterHandlers() {
        val messenger = Messenger()
        // Building over a messenger registers a handler on flutter/platform_views owned by the new
        // dispatcher.
        val views = TaskDispatcher(messenger)
        assertSame(views, (messenger.handlers["flutter/platform_views"] as EventHandler).owner)
        val handler = EventHandler(null, 0)
        // The WebView constructor sets the handler's delegate to a bridge whose target is the new
        // dispatcher.
        val web = TaskDispatcher(WebViewController(), handler)
        assertSame(web, (handler.delegate as BridgeCallback).target)
    }
}
