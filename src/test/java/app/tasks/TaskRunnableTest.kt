/*
 * Exercises TaskRunnable, a single Runnable whose behaviour is picked by an integer kind passed
 * after three untyped arguments. Each test builds the collaborators for one kind, runs the task
 * once or a few times, and asserts the side effects left on those collaborators. Most tests go
 * through the run helper, which builds the task and runs it at once on the calling thread. A few
 * use the three-argument constructor or the four-argument one led by a listener. The engine field
 * and the request and configure helpers are shared by the surface-configuration tests, and
 * configure resets the engine's session and state before every kind-13 run.
 */
package app.tasks

import analytics.AnalyticsPlugin
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.util.Range
import android.util.Size
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import androidx.fragment.app.*
import androidx.lifecycle.G_2
import androidx.recyclerview.widget.o_2
import audio.*
import callbacks.AudioSourceCallback
import camera.*
import capture.*
import codec.*
import com.google.firebase.FirebaseApp
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.internal.application.impl.b_2
import common.EntryDispatcher
import completion.TaskCompletion
import core.AppMessage
import crashlytics.CrashReportingPlugin
import dual.DualFrameProcessor
import emoji.FontLoaderHelper
import encoding.EncoderProfiles
import executors.*
import futures.*
import intents.IntentHandler
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import java.util.AbstractMap.SimpleEntry
import java.util.concurrent.*
import java.util.concurrent.atomic.AtomicBoolean
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.util.regex.Pattern
import monitor.RequestTracker
import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.external.ExternalParser
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pending.PendingFuture
import quirks.QuirkRegistry
import recorder.ActiveRecording
import recording.*
import session.*
import util.LoadCallback
import video.EncoderSession
import video.FrameProcessor
import video.OutputTarget
import webview.*

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    // Runs every command inline on the calling thread, so anything registered with it or posted to
    // it finishes before the assertions. It implements both executor interfaces so the same object
    // fits either parameter type.
    private val direct = object : SerialExecutor, SequentialExecutor {
        override fun execute(command: Runnable) = command.run()
    }
    // Robolectric application context, used to build real views and to reach the shadowed package
    // manager.
    private val context = RuntimeEnvironment.getApplication()

    // Builds a four-argument TaskRunnable and runs it synchronously. The kind picks the branch,
    // and the meaning of the other three positions changes per kind, so each test below fixes its
    // own argument order.
    private fun run(first: Any?, second: Any?, third: Any?, kind: Int) = TaskRunnable(first, second, third, kind).run()

    @Test
    fun permissionResultGoesToActivity() {
        val activity = PermissionsActivity()
        val results = intArrayOf(0)
        // Kind 0 hands the permission names and the results array to the activity; assertSame
        // checks that the same array instance is stored, not a copy.
        run(activity, arrayOf("camera"), results, 0)
        assertSame(results, activity.grantResults)
    }

    @Test
    fun finishedRequestIsRemovedFromTracker() {
        val tracker = RequestTracker()
        val request = object : PendingResult {}
        tracker.pendingRequests.add(request)
        // Kind 1 takes the tracker first and the finished request third; the second slot is not
        // used here and is passed as null.
        run(tracker, null, request, 1)
        assertTrue(tracker.pendingRequests.isEmpty())
    }

    @Test
    fun stateListenerIsAddedOnItsExecutor() {
        val source = CameraStateSource()
        val listener = object : StateListener {}
        // Kind 2 stores the listener mapped to the executor it was given, so the stored value must
        // be the direct executor itself.
        run(source, direct, listener, 2)
        assertSame(direct, source.listeners[listener])
    }

    @Test
    fun resultCallbackIsRegisteredAndControllerUpdated() {
        val host = SessionHost()
        val controller = SessionController()
        host.holder.value = SessionState(controller)
        // Two runs under the same key: the first carries a callback, the second a null one. Only
        // id 7 ends up registered, so a null callback is not added, yet the controller is updated
        // on both runs, giving updates of 2 and dirty set.
        run(host, "scan", SessionEntry(7, "callback"), 3)
        run(host, "scan", SessionEntry(8, null), 3)
        assertEquals(mapOf(7 to "callback"), controller.manager.registry.callbacks)
        assertTrue(controller.dirty)
        assertEquals(2, controller.updates)
    }

    @Test
    fun captureCallbackGetsErrorAloneOrResults() {
        val got = ArrayList<Any>()
        val holder = CallbackHolder(object : CallbackHolder.Callback {
            override fun onError(error: CaptureError) { got.add(error) }
            override fun onResults(results: List<*>) { got.add(results) }
        })
        val error = CaptureError("lost")
        // With a non-null error the results list is ignored and only onError fires; with a null
        // error the results are delivered. So got holds exactly the error followed by the image
        // list.
        run(error, holder, listOf("ignored"), 4)
        run(null, holder, listOf("image"), 4)
        assertEquals(listOf(error, listOf("image")), got)
    }

    @Test
    fun matchingCameraStateIsObserved() {
        val front = CameraStateSource()
        val back = CameraStateSource()
        val observer = object : G_2 {}
        // Records are matched by their id against the third argument "1", so only the front
        // source, id "1", receives the observer and the back source stays empty.
        run(arrayListOf(CameraRecord("0", back), CameraRecord("1", front)), observer, "1", 5)
        assertEquals(listOf(observer), front.observers)
        assertTrue(back.observers.isEmpty())
    }

    @Test
    fun rendererSetUpCompletesOrFailsCompleter() {
        val profile = SurfaceProfile(ColorSpaceInfo.FALLBACK)
        val processor = FrameProcessor()
        val done = PendingFuture<Any>()
        // Three-argument constructor: a fresh processor sets up its renderer with the profile and
        // completes the future.
        TaskRunnable(processor, profile, ResultCompleter(done)).run()
        assertSame(profile, processor.renderer.profile)
        assertTrue(done.isDone)
        val dual = DualFrameProcessor()
        // Setting the renderer up here first makes the second setup inside the task fail, which
        // must reach the completer as a failure rather than throw from run.
        dual.renderer.setUp(profile)
        val failed = PendingFuture<Any>()
        TaskRunnable(dual, profile, ResultCompleter(failed)).run()
        // get wraps the failure, so the renderer's message is read from the cause.
        assertEquals("Renderer is already set up", runCatching { failed.get() }.exceptionOrNull()!!.cause!!.message)
    }

    @Test
    fun releasedProcessorRunsSecondElseThird() {
        val ran = ArrayList<String>()
        val processor = DualFrameProcessor()
        // Kind 10 runs on a live processor and kind 7 after it is marked released. The order in
        // ran shows the third runnable ran for the live case and the second for the released case.
        run(processor, Runnable { ran.add("released") }, Runnable { ran.add("live") }, 10)
        processor.released = true
        run(processor, Runnable { ran.add("released") }, Runnable { ran.add("live") }, 7)
        assertEquals(listOf("live", "released"), ran)
    }

    @Test
    fun entryIsDispatchedToTarget() {
        val target = OutputTarget()
        // Kind 8 passes the entry's key and value to the target, which records them as one map
        // entry.
        run(EntryDispatcher(), target, SimpleEntry("edge", "output"), 8)
        assertEquals(mapOf("edge" to "output"), target.outputs)
    }

    @Test
    fun viewTransitionEndsAndEffectCompletes() {
        val operation = K0(Fragment())
        val effect = e_2(OperationInfo(operation))
        // The effect is registered on the operation first, so its completion shows up as its
        // removal from the operation's effects list.
        operation.effects.add(effect)
        run(FrameLayout(context), View(context), effect, 11)
        assertTrue(operation.effects.isEmpty())
    }

    @Test
    fun flagChoosesFragmentAskedForEnterCallback() {
        val asked = ArrayList<String>()
        fun fragment(name: String) = K0(object : Fragment() {
            override fun getEnterTransitionCallback() = super.getEnterTransitionCallback().also { asked.add(name) }
        })
        val effect = p_2()
        // With o at its initial value the first fragment is asked for its enter-transition
        // callback. After o is set to true the second one is asked, so each run records exactly
        // one name.
        run(fragment("entering"), fragment("previous"), effect, 12)
        effect.o = true
        run(fragment("entering"), fragment("previous"), effect, 12)
        assertEquals(listOf("entering", "previous"), asked)
    }

    // Shared engine whose two executors run inline, so configuration finishes inside the run call.
    // The media spec allows bitrates from 1 to 100,000,000.
    private val engine = RecordingEngine().apply {
        sequentialExecutor = direct
        executor = direct
        mediaSpecSource.set(VideoSpecInfo(null, VideoSettings(Range(1, 100_000_000))))
    }

    // 1280x720 request with a fixed 30 fps range; only the data space varies between tests.
    private fun request(dataSpace: ColorSpaceInfo = ColorSpaceInfo.FALLBACK) =
        SurfaceRequestInfo(SurfaceProfile(dataSpace), Size(1280, 720), Range(30, 30))

    private fun configure(request: SurfaceRequestInfo): EncoderSession {
        (engine.encoderSession as EncoderSession).releasedCompleter?.complete(null)
        // Every configure starts from CONFIGURING, whatever state the previous run left behind.
        engine.state = recorder.RecorderState.CONFIGURING
        // Kind 13 takes the o_2 instance carrying the engine in g, the surface request and the
        // timebase. It returns whatever session the engine holds afterwards, so callers can
        // compare identity.
        run(o_2().apply { g = engine }, request, TimebaseInfo.UPTIME, 13)
        return engine.encoderSession as EncoderSession
    }

    @Test
    fun surfaceRequestConfiguresNewSession() {
        val request = request()
        val session = configure(request)
        assertSame(request, session.surfaceRequest)
        // The session's state after a full configuration in this flow is expected to be 4.
        assertEquals(4, session.state)
        assertTrue(session.readyFuture != null && session.releasedFuture != null)
        assertSame(session.encoder, engine.videoEncoder)
        assertSame(session.surface, engine.videoSurface)
        assertNotNull(session.surface)
        assertEquals(6_222_222, engine.encoderSettings.bitrate)
        // With an encoder profile for 1280x720 at 30 fps and 10,000,000 bps, the next
        // configuration builds a new session and takes the profile's bitrate instead of 6,222,222.
        engine.encoderProvider = EncoderProfiles("video/avc", 8, 10_000_000, 30, 1280, 720)
        assertNotSame(session, configure(request()))
        assertEquals(10_000_000, engine.encoderSettings.bitrate)
    }

    @Test
    fun servicedOrPersistentlyHeldRequestIsIgnored() {
        val request = request()
        val session = configure(request)
        // While a persistent recording is in progress, the same request does not replace the
        // session, and neither does a request already marked serviced. Once persistence is
        // cleared, the request configures a new session.
        engine.inProgressRecording = ActiveRecording().apply { persistent = true }
        assertSame(session, configure(request))
        val serviced = request().apply { serviced = true }
        assertSame(session, configure(serviced))
        engine.inProgressRecording.persistent = false
        assertNotSame(session, configure(request))
    }

    @Test
    fun unspecifiedDataSpaceIsOverriddenOnlyWithFlagAndQuirk() {
        // The quirk is registered on the global registry. With it alone, an unspecified data space
        // stays unspecified; only with the override flag also on is it replaced by the fallback.
        QuirkRegistry.INSTANCE.register(MediaCodecDefaultDataSpaceQuirk())
        configure(request(ColorSpaceInfo.UNSPECIFIED))
        assertSame(ColorSpaceInfo.UNSPECIFIED, engine.encoderSettings.dataSpace)
        engine.dataSpaceOverrideEnabled = true
        configure(request(ColorSpaceInfo.UNSPECIFIED))
        assertSame(ColorSpaceInfo.FALLBACK, engine.encoderSettings.dataSpace)
    }

    @Test
    fun surfaceUpdateCancelRemovesSurface() {
        val cancelled = AtomicBoolean()
        val registry = SessionOutputRegistry()
        val surface = SurfaceHandle()
        registry.config.surfaces.add(surface)
        registry.pendingSurfaces.add(surface)
        // Kind 14 sets the cancelled flag and removes the surface both from the session
        // configuration and from the pending list.
        run(cancelled, registry, surface, 14)
        assertTrue(cancelled.get() && registry.config.surfaces.isEmpty() && registry.pendingSurfaces.isEmpty())
    }

    @Test
    fun emojiFontLoadsFromProviderOrFails() {
        val failures = ArrayList<Throwable>()
        val callback = LoadCallback { failures.add(it) }
        // Single-thread pool with an unbounded queue, so a submitted load runs on another thread
        // and can be awaited.
        fun pool() = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue())
        val missing = pool()
        // With no provider answering the emoji-font action, the callback gets the not-available
        // error and the executor is shut down.
        run(FontLoaderHelper(context), callback, missing, 15)
        assertEquals("EmojiCompat font provider not available on this device.", failures.single().message)
        assertTrue(missing.isShutdown)
        // A provider under package p with an intent filter on the load action, registered through
        // the shadow package manager so the helper can find it.
        val provider = ProviderInfo().apply { authority = "fonts"; packageName = "p"; name = "p.Fonts" }
        val packages = shadowOf(context.packageManager)
        packages.addOrUpdateProvider(provider)
        packages.addIntentFilterForProvider(ComponentName("p", "p.Fonts"), IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"))
        val executor = pool()
        // Now the load is submitted to the executor, which stays open. Shutting it down and
        // awaiting lets the one task finish, and the failure count stays at the first 1.
        run(FontLoaderHelper(context), callback, executor, 15)
        assertFalse(executor.isShutdown)
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)
        assertEquals(1L, executor.completedTaskCount)
        assertEquals(1, failures.size)
    }

    @Test
    fun applicationServiceTakesLifecycleStep() {
        val service = b_2()
        val step = Runnable {}
        // Kind 16 records the step on the first service; the third argument is a second, separate
        // instance.
        run(service, step, b_2(), 16)
        assertEquals(listOf(step), service.steps)
    }

    @Test
    fun audioCallbackIsSetOnlyAtOrdinalZero() {
        val source = AudioCaptureSource()
        val callback = object : AudioSourceCallback() {}
        // At the initial state the callback and its executor are stored.
        run(source, direct, callback, 17)
        assertTrue(callback === source.callback && direct === source.callbackExecutor)
        for (started in 2..3) {
            source.state = started
            // For states 2 and 3 the task fails with an AssertionError; runCatching catches it so
            // both states are checked in one loop.
            assertTrue(runCatching { run(source, direct, null, 17) }.exceptionOrNull() is AssertionError)
        }
    }

    @Test
    fun streamCallbackKeepsOneRoutingCallback() {
        val stream = AudioStreamImpl()
        val callback = object : AudioStreamCallback {}
        val later = SerialExecutor { it.run() }
        // Two runs on one stream with different executors. The callback stays the same, and the
        // audio record ends with one routing callback, the one made on the first run, now mapped
        // to the later executor.
        run(AudioRecorderSource(stream), callback, direct, 18)
        val routing = stream.routingCallback
        run(AudioRecorderSource(stream), callback, later, 18)
        assertSame(callback, stream.callback)
        assertEquals(mapOf(routing to later), stream.audioRecord.callbacks)
    }

    @Test
    fun analyticsAppIdIsSet() {
        val plugin = AnalyticsPlugin()
        val completion = TaskCompletion()
        // Kind 19 sets the app id on the plugin's analytics and leaves the completion with both
        // result and exception null.
        run(plugin, "app-1", completion, 19)
        assertEquals("app-1", plugin.analytics.a.appId)
        assertTrue(completion.result == null && completion.exception == null)
    }

    @Test
    fun firebaseAppMessageIsBuiltOrFailsWithoutName() {
        val constants = mapOf("enabled" to true)
        // Constants are registered under crashlytics in a global registry so they appear in the
        // built message.
        FlutterFirebasePluginRegistry.constants["crashlytics"] = constants
        val app = FirebaseApp("app", mapOf("apiKey" to "key")).apply { dataCollectionEnabled = true }
        val completion = TaskCompletion()
        // Kind 20 builds a message from the app's name, options and data-collection flag plus each
        // registered plugin's constants. An app with a null name fails the completion with the
        // nonnull-field message.
        run(null, app, completion, 20)
        val message = completion.result as AppMessage
        assertEquals("app", message.name)
        assertEquals(mapOf("apiKey" to "key"), message.options)
        assertTrue(message.dataCollectionEnabled)
        assertEquals(mapOf("crashlytics" to constants), message.pluginConstants)
        run(null, FirebaseApp(null, mapOf()), completion, 20)
        assertEquals("Nonnull field \"name\" is null.", completion.exception.message)
    }

    @Test
    fun encoderFailureReachesListener() {
        val got = ArrayList<Any>()
        val cause = IllegalStateException("codec")
        // The listener-led constructor wraps the message and cause into one EncoderFailure and
        // reports it once.
        TaskRunnable(listener(got), 3, "failed", cause).run()
        val failure = got.single() as EncoderFailure
        assertEquals("failed", failure.message)
        assertSame(cause, failure.cause)
    }

    // Records reported failures and notifications in one list, so their order and count can be
    // checked together.
    private fun listener(got: MutableList<Any>) = object : EncoderListener {
        override fun reportError(failure: EncoderFailure) { got.add(failure) }
        override fun onNotified() { got.add("notified") }
    }

    // Builds an encoder in the given state with an optional input, runs kind 22 with an empty list
    // and a callback that logs itself, and returns the call log in order.
    private fun stopCodec(state: Int, input: Any? = null): List<String> {
        val encoder = CodecEncoder().apply { this.state = state; this.input = input }
        run(encoder, arrayListOf<Any>(), Runnable { encoder.calls.add("callback") }, 22)
        return encoder.calls
    }

    @Test
    fun codecStopsThenReleasesOrRestartsByEarlierState() {
        // States 5 and 6 stop, call back, release the input and start again, and 6 also pauses.
        // State 7 stops and releases. State 8 skips the stop. State 2 with a surface input flushes
        // before the callback.
        assertEquals(listOf("stop", "callback", "releaseInput", "start"), stopCodec(5))
        assertEquals(listOf("stop", "callback", "releaseInput", "start", "pause"), stopCodec(6))
        assertEquals(listOf("stop", "callback", "release"), stopCodec(7))
        assertEquals(listOf("callback", "releaseInput"), stopCodec(8))
        assertEquals(listOf("flush", "callback"), stopCodec(2, SurfaceInput(null)))
    }

    @Test
    fun newObserverGetsCurrentState() {
        val registry = ObserverRegistry().apply { state = "active" }
        val states = ArrayList<Any>()
        val observer = StateObserver { states.add(it) }
        // Adding an observer maps it to its executor and delivers the current state at once, so
        // states holds "active" once.
        run(registry, observer, direct, 23)
        assertSame(direct, registry.observers[observer])
        assertEquals(listOf("active"), states)
    }

    @Test
    fun listenerIsNotifiedUnlessErrorState() {
        val notified = ArrayList<Any>()
        val handle = EncoderHandle(CodecEncoder())
        // Three runs, one notification: the direct executor delivers it, a rejecting executor
        // drops it without the exception leaving run, and encoder state 8 suppresses it.
        run(handle, direct, listener(notified), 24)
        run(handle, Executor { throw RejectedExecutionException() }, listener(notified), 24)
        handle.encoder.state = 8
        run(handle, direct, listener(notified), 24)
        assertEquals(listOf("notified"), notified)
    }

    @Test
    fun crashCollectionFlagIsReportedForDefaultAppOnly() {
        val app = FirebaseApp("[DEFAULT]", mapOf())
        // The collection flag is set on the shared reporter instance.
        reporting.CrashReporter.instance().collectionEnabled = true
        val completion = TaskCompletion()
        // Only the app named [DEFAULT] gets the flag reported; the app named other gets an empty
        // map.
        run(CrashReportingPlugin(), completion, app, 25)
        assertEquals(mapOf("isCrashlyticsCollectionEnabled" to true), completion.result)
        run(CrashReportingPlugin(), completion, FirebaseApp("other", mapOf()), 25)
        assertEquals(emptyMap<String, Any>(), completion.result)
    }

    @Test
    fun crashCollectionIsSetFromArgument() {
        FirebaseApp("[DEFAULT]", mapOf())
        reporting.CrashReporter.instance().collectionEnabled = true
        val completion = TaskCompletion()
        // With enabled false in the arguments the flag is written and read back as false. An
        // argument map without enabled fails the completion with a NullPointerException.
        run(CrashReportingPlugin(), mapOf("enabled" to false), completion, 26)
        assertEquals(mapOf("isCrashlyticsCollectionEnabled" to false), completion.result)
        run(CrashReportingPlugin(), mapOf<String, Any>(), completion, 26)
        assertTrue(completion.exception is NullPointerException)
    }

    @Test
    fun toolOutputMatchesAreAddedToMetadata() {
        val parser = ExternalParser(mapOf(Pattern.compile("Duration: (\\S+)") to "duration"))
        val metadata = Metadata()
        // Each pattern's first group is stored under its mapped key. Only the Duration line
        // matches, giving duration 00:01:02.
        run(parser, "Input #0\nDuration: 00:01:02\n".byteInputStream(), metadata, 27)
        assertEquals(mapOf("duration" to listOf("00:01:02")), metadata.values)
    }

    @Test
    fun intentIsHandledAndCompletedWithNull() {
        val handler = IntentHandler()
        val intent = Intent("open")
        // The stale result shows the completion is overwritten with null after handling, not left
        // as it was.
        val completion = TaskCompletion().apply { result = "stale" }
        run(handler, intent, completion, 28)
        assertEquals(listOf(intent), handler.intents)
        assertEquals(null, completion.result)
    }

    @Test
    fun clientCertRequestIsForwardedOrReportedMissing() {
        val registrar = ProxyRegistrar()
        val proxy = WebViewClientProxy(WebViewClientApi(registrar))
        val view = WebView(context)
        // Minimal request with a fixed host and port and no-op actions; the proxy only forwards
        // it.
        val request = object : ClientCertRequest() {
            override fun getKeyTypes() = null
            override fun getPrincipals() = null
            override fun getHost() = "host"
            override fun getPort() = 443
            override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate>?) {}
            override fun ignore() {}
            override fun cancel() {}
        }
        // With no instance registered for the proxy, nothing is sent and a missing-instance error
        // is logged under ErrorResults.
        run(proxy, view, request, 29)
        assertTrue(registrar.messenger.sent.isEmpty())
        assertTrue(ShadowLog.getLogsForTag("ErrorResults").single().msg.startsWith("missing-instance-error"))
        // After registering the proxy with id 1, one message goes to the
        // onReceivedClientCertRequest channel. The registrar's codec decodes it to the proxy, view
        // and request list.
        registrar.instanceManager.addInstance(proxy, 1)
        run(proxy, view, request, 29)
        val sent = registrar.messenger.sent.single()
        assertEquals("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", sent[0])
        assertEquals(listOf(proxy, view, request).toString(), registrar.codec().decode(sent[1] as java.nio.ByteBuffer))
    }
}
