/*
 * Runs one of 29 numbered deferred actions, or a fallback action, chosen by an integer kind, so
 * that a single Runnable type can be posted to executors and handlers for many unrelated jobs. The
 * constructor stores up to three untyped arguments and the kind. run() switches on the kind, casts
 * the arguments to the types that branch expects and does the work. Arguments are positional, so a
 * caller must pass objects of exactly the types its kind expects, or run() fails with
 * ClassCastException. Many branches report their outcome through a completer or TaskCompletion
 * rather than by throwing, so the waiting side sees failures as results.
 */
package app.tasks

import adapters.FutureAdapter
import analytics.AnalyticsPlugin
import app.telemetry.dispatch.TaskDispatcher
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebView
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.fragment.app.K0
import androidx.fragment.app.e_2
import androidx.fragment.app.p_2
import androidx.lifecycle.G_2
import androidx.recyclerview.widget.o_2
import audio.AudioCaptureSource
import audio.AudioRecorderSource
import audio.RoutingCallback
import bridge.InstanceRegistry
import bridge.NoOpReply
import callbacks.AudioSourceCallback
import callbacks.ChannelSender
import camera.CameraDetails
import camera.CameraStateSource
import camera.CaptureError
import camera.StateListener
import camera.SurfaceProfile
import camera.SurfaceRequestInfo
import capture.CallbackHolder
import capture.CameraRecord
import capture.OutputRegistry
import capture.SessionOutputRegistry
import capture.StateObserver
import capture.TimebaseInfo
import chains.FailedFuture
import chains.FutureChains
import checks.StateChecks
import codec.CodecEncoder
import codec.ColorSpaceInfo
import codec.EncoderFailure
import codec.EncoderHandle
import codec.EncoderListener
import codec.EncoderSettings
import codec.ListenerTask
import codec.ObserverRegistry
import codec.SurfaceInput
import com.google.android.gms.internal.measurement.a0_2
import com.google.firebase.FirebaseApp
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.internal.application.impl.b_2
import common.EntryDispatcher
import compat.AudioRecordCompat
import completion.TaskCompletion
import concurrent.ListenableTask
import containers.CompactMap
import core.AppMessage
import core.CorePlugin
import crashlytics.CrashReportingPlugin
import dual.DualFrameProcessor
import emoji.FontLoaderHelper
import encoding.EncoderConfigResolver
import encoding.FallbackSettingsSupplier
import enums.EnumIndex
import errors.ErrorResults
import executors.SerialExecutor
import fonts.FontMetadataLoader
import fonts.LoaderCallback
import fonts.MetadataLoader
import futures.PendingResult
import futures.ResultCompleter
import intents.IntentHandler
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import java.io.InputStream
import java.util.AbstractMap
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import jobs.DeferredJob
import listener.CompletionListener
import listeners.SessionCallback
import lists.Lists
import messaging.Messenger
import monitor.RequestTracker
import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.external.ExternalParser
import provider.SettingsSupplier
import quirks.QuirkRegistry
import recording.AudioStreamCallback
import recording.DispatchTask
import recording.RecordingEngine
import recording.SessionResolver
import recording.SurfaceHandle
import recording.VideoSpecInfo
import replies.ReplyAdapter
import reporting.CrashReporter
import session.SessionEntry
import session.SessionHost
import session.SessionState
import settings.EncoderSettingsBuilder
import unnamed.StateNames
import util.AppLogger
import util.Awaiter
import util.FontRequests
import util.LoadCallback
import util.Threads
import video.EncoderSession
import video.FrameProcessor
import video.OutputTarget
import webview.WebViewClientProxy

/** Runnable that performs one of several small deferred tasks, selected by [kind]. */
class TaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Fixes kind 6, so the frame processor's renderer is set up with the profile and the completer
     * receives the outcome.
     */
    constructor(processor: FrameProcessor, profile: SurfaceProfile, completer: ResultCompleter) :
        this(processor, profile, completer, 6)

    /**
     * Fixes kind 9, the same renderer setup as kind 6 but for a DualFrameProcessor.
     */
    constructor(processor: DualFrameProcessor, profile: SurfaceProfile, completer: ResultCompleter) :
        this(processor, profile, completer, 9)

    /**
     * Fixes kind 21; the message and cause become the second and third arguments, which that
     * branch wraps in an EncoderFailure for the listener.
     */
    constructor(listener: EncoderListener, code: Int, message: String?, cause: Throwable?) :
        this(listener, message, cause, 21)

    /**
     * Every cast happens inside its own branch, so a wrongly typed argument only surfaces when the
     * task actually runs, on whatever thread executes it.
     */
    override fun run() {
        when (this.kind) {
            // Kind 0 hands its three arguments, unchanged, to the static PermissionsActivity.a:
            // the activity, an array of strings and an int array.
            0 -> PermissionsActivity.a(
                this.first as PermissionsActivity,
                this.second as Array<String>,
                this.third as IntArray,
            )
            1 -> {
                // Kind 1 logs which listener finished and then drops the pending result from the
                // tracker's list; remove takes out only the first equal element, and nothing
                // changes if it is absent.
                val tracker = this.first as RequestTracker
                Log.d(
                    "RequestMonitor",
                    "RequestListener " + (this.second as CompletionListener?) + " done " + tracker,
                )
                (tracker.pendingRequests as MutableList<Any?>).remove(this.third as PendingResult)
            }
            // Kind 2 registers the state listener on the camera state source, with callbacks
            // delivered on the given executor.
            2 -> (this.first as CameraStateSource).addListener(this.second as Executor, this.third as StateListener)
            3 -> {
                // Kind 3 renames the session state held by the host. If the entry carries a
                // callback, it stores that callback under the entry's request code and marks the
                // controller dirty. The controller's update() runs in both cases.
                val holder = (this.first as SessionHost).holder
                val name = this.second as String
                val state = holder.value as SessionState
                state.name = name
                val entry = this.third as SessionEntry
                val callback = entry.callback()
                val controller = state.owner
                if (callback != null) {
                    controller.manager.registry.callbacks.put(entry.requestCode(), callback)
                    controller.dirty = true
                }
                controller.update()
            }
            4 -> {
                // Kind 4 gives a non-null error precedence: onError is called and the result list
                // is ignored, and onResults is reached only when no error was passed.
                val error = this.first as CaptureError?
                val holder = this.second as CallbackHolder
                if (error != null) {
                    holder.callback.onError(error)
                } else {
                    holder.callback.onResults(this.third as List<*>)
                }
            }
            5 -> {
                // Kind 5 finds the first camera record whose id equals cameraId and passes the
                // observer to that camera's state data. When no camera matches, or it has no state
                // data, nothing happens. An IllegalArgumentException raised anywhere in this
                // lookup is swallowed.
                val cameras = this.first as ArrayList<*>
                val observer = this.second as G_2
                val cameraId = this.third as String
                try {
                    val camera: CameraDetails? =
                        cameras.firstOrNull { (it as CameraRecord).cameraId() == cameraId } as CameraRecord?
                    if (camera != null) {
                        val stateData = camera.stateData()
                        if (stateData != null) {
                            stateData.i(observer)
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    // Ignored.
                }
            }
            6 -> {
                // In kind 6, a RuntimeException from renderer setup fails the completer instead of
                // escaping run(), so whoever waits on the completer sees the error; success
                // completes it with null.
                val profile = this.second as SurfaceProfile
                val completer = this.third as ResultCompleter
                val processor = this.first as FrameProcessor
                try {
                    processor.renderer.setUp(profile)
                    completer.complete(null)
                } catch (e: RuntimeException) {
                    completer.fail(e)
                }
            }
            7 -> {
                // Kind 7 runs exactly one of the two runnables: the second when the processor has
                // already been released, the third otherwise.
                if ((this.first as FrameProcessor).released) {
                    (this.second as Runnable).run()
                } else {
                    (this.third as Runnable).run()
                }
            }
            // Kind 8 passes the output target and one map entry to the dispatcher.
            8 -> (this.first as EntryDispatcher).dispatch(this.second as OutputTarget, this.third as Map.Entry<*, *>)
            // Kind 9 mirrors kind 6 for the dual processor: a RuntimeException from setup goes to
            // the completer, and success completes it with null.
            9 -> {
                val profile = this.second as SurfaceProfile
                val completer = this.third as ResultCompleter
                val processor = this.first as DualFrameProcessor
                try {
                    processor.renderer.setUp(profile)
                    completer.complete(null)
                } catch (e: RuntimeException) {
                    completer.fail(e)
                }
            }
            // Kind 10 mirrors kind 7: the released flag of the dual processor picks which runnable
            // runs.
            10 -> {
                if ((this.first as DualFrameProcessor).released) {
                    (this.second as Runnable).run()
                } else {
                    (this.third as Runnable).run()
                }
            }
            11 -> {
                // Kind 11 ends the view transition of the second argument within the container,
                // and only then passes the third argument on.
                val container = this.first as ViewGroup
                val effect = this.third as e_2
                container.endViewTransition(this.second as View?)
                effect.c.a.c(effect)
            }
            12 -> {
                // In kind 12, the flag o on the third argument picks whose
                // getEnterTransitionCallback is called: the c of the second argument when it is
                // set, the c of the first otherwise.
                val effect = this.third as p_2
                val fragment = (this.first as K0).c
                val previousFragment = (this.second as K0).c
                if (effect.o) {
                    previousFragment.getEnterTransitionCallback()
                } else {
                    fragment.getEnterTransitionCallback()
                }
            }
            13 -> {
                // Kind 13 decides whether a surface request should configure a new encoder session
                // on the recorder held in setup.g, and if so builds the encoder settings and
                // starts the configuration.
                val setup = this.first as o_2
                val surfaceRequest = this.second as SurfaceRequestInfo
                val timebase = this.third as TimebaseInfo
                var ignored = surfaceRequest.isServiced()
                // A surface request that is already serviced is always ignored. Otherwise it is
                // only ignored in ordinals 1 and 3, and then only when the current session already
                // holds this same request and the engine does not ask for a new session. Ordinals
                // 0, 2 and 4 never ignore it, and any other ordinal throws.
                if (!ignored) {
                    val currentSession = (setup.g as RecordingEngine).encoderSession
                    when (EnumIndex.ordinalOf(currentSession.state)) {
                        0, 2, 4 -> {}
                        1, 3 -> ignored = currentSession.surfaceRequest === surfaceRequest &&
                            !(setup.g as RecordingEngine).shouldRecreateSession()
                        else -> throw IllegalStateException(
                            "State " + StateNames.nameOf(currentSession.state) + " is not handled",
                        )
                    }
                }
                // An ignored request is only logged, and the recorder keeps its current encoder
                // session untouched.
                if (ignored) {
                    AppLogger.warn(
                        "Recorder",
                        "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.isServiced() +
                            " VideoEncoderSession: " + (setup.g as RecordingEngine).encoderSession +
                            " has been configured with a persistent in-progress recording.",
                    )
                } else {
                    val recorder = setup.g as RecordingEngine
                    // The new session reuses the recorder's encoder factory and both of its
                    // executors. It replaces recorder.encoderSession further down whether its
                    // configuration succeeds or fails.
                    val session = EncoderSession(recorder.encoderFactory, recorder.sequentialExecutor, recorder.executor)
                    val videoSpec = RecordingEngine.videoSpecOf(recorder.mediaSpecSource) as VideoSpecInfo
                    val surfaceProfile = surfaceRequest.profile
                    // The resolved config supplies the MIME type and, optionally, encoder
                    // profiles, and the presence of those profiles decides which settings supplier
                    // is used below.
                    val encoderConfig = EncoderConfigResolver.resolve(surfaceProfile, videoSpec, recorder.encoderProvider)
                    val videoSettings = videoSpec.videoSettings
                    val size = surfaceRequest.resolution
                    val fpsRange = surfaceRequest.frameRateRange
                    val encoderProfiles = encoderConfig.profile
                    // With encoder profiles, SettingsSupplier derives the settings from them.
                    // Without them, FallbackSettingsSupplier works only from the MIME type,
                    // timebase, video settings, resolution, surface profile and frame-rate range.
                    // Either way, get() yields the EncoderSettings.
                    var settings = (
                        if (encoderProfiles != null) {
                            SettingsSupplier(encoderConfig.mimeType, timebase, videoSettings, size, encoderProfiles, surfaceProfile, fpsRange, 5)
                        } else {
                            FallbackSettingsSupplier(encoderConfig.mimeType, timebase, videoSettings, size, surfaceProfile, fpsRange)
                        }
                        ).get() as EncoderSettings
                    val dataSpaceOverrideEnabled = recorder.dataSpaceOverrideEnabled
                    // The data space is replaced only when all three conditions hold: it is
                    // UNSPECIFIED, the recorder allows the override, and the quirk is registered.
                    // For example, with the override enabled but no quirk present, the settings
                    // keep UNSPECIFIED.
                    if (settings.dataSpace === ColorSpaceInfo.UNSPECIFIED) {
                        val mediaCodecDefaultDataSpaceQuirk =
                            QuirkRegistry.quirks.find(MediaCodecDefaultDataSpaceQuirk::class.java) as MediaCodecDefaultDataSpaceQuirk?
                        if (dataSpaceOverrideEnabled && mediaCodecDefaultDataSpaceQuirk != null) {
                            // Copy the settings, replacing only the data space.
                            val fallback = ColorSpaceInfo.FALLBACK
                            val builder = EncoderSettingsBuilder()
                            builder.mimeType = settings.mimeType
                            builder.profile = settings.profile
                            builder.inputTimebase = settings.inputTimebase
                            builder.resolution = settings.resolution
                            builder.colorFormat = settings.colorFormat
                            builder.dataSpace = settings.dataSpace
                            builder.frameRate = settings.frameRate
                            builder.keyFrameInterval = settings.keyFrameInterval
                            builder.bitrate = settings.bitrate
                            builder.captureFrameRate = settings.captureFrameRate
                            builder.dataSpace = fallback
                            settings = builder.build()
                        }
                    }
                    // The recorder stores the final settings before configuration starts, so they
                    // are recorded even when the failed-future path is taken below.
                    recorder.encoderSettings = settings

                    val future: ListenableTask
                    // Configuration is accepted only from ordinal 0. Any other state produces an
                    // already failed future rather than a throw, so the callback added at the end
                    // still runs and receives the IllegalStateException.
                    if (EnumIndex.ordinalOf(session.state) != 0) {
                        val error = IllegalStateException(
                            "configure() shouldn't be called in " + StateNames.nameOf(session.state),
                        )
                        future = FailedFuture(error, 1)
                    } else {
                        // The state, surface request and both futures are set before the encoder
                        // job is created, so the job and its callback see a configured session.
                        session.state = 2
                        session.surfaceRequest = surfaceRequest
                        AppLogger.debug("VideoEncoderSession", "Create VideoEncoderSession: $session")
                        // Both futures come from FutureAdapter with a SessionResolver bound to
                        // this session, and differ only in the tag 0 or 1.
                        session.readyFuture = FutureAdapter.create(SessionResolver(session, 0))
                        session.releasedFuture = FutureAdapter.create(SessionResolver(session, 1))
                        val encoderFuture = FutureAdapter.create(DeferredJob(session, surfaceRequest, settings, 7))
                        // SessionCallback runs on the session's serial executor, so its handling
                        // of the encoder result is ordered with the other work queued there.
                        FutureChains.addCallback(encoderFuture, SessionCallback(session, 1), session.sequentialExecutor as SerialExecutor)
                        // The shielded future is handed on, so cancelling it downstream does not
                        // cancel encoderFuture itself.
                        future = FutureChains.shield(encoderFuture)
                    }
                    // The session is installed on the recorder before the outcome callback is
                    // attached, so the callback can find it as the current session.
                    recorder.encoderSession = session
                    // TaskDispatcher kind 27 receives the configure outcome, success or failure,
                    // on the recorder's sequential executor, along with setup and the session.
                    FutureChains.addCallback(future, TaskDispatcher(27, setup, session, false), recorder.sequentialExecutor)
                }
            }
            14 -> {
                // Kind 14 is checked to run on the main thread. It raises the cancellation flag
                // before removing the surface, so a reader of the flag sees the cancellation
                // before the surface disappears from both collections.
                StateChecks.check("Surface update cancellation should only occur on main thread.", Threads.isMainThread())
                (this.first as AtomicBoolean).set(true)
                val surface = this.third as SurfaceHandle
                val registry: OutputRegistry = this.second as SessionOutputRegistry
                (registry.config.surfaces as ArrayList<Any?>).remove(surface)
                registry.pendingSurfaces.remove(surface)
            }
            15 -> {
                // Kind 15 loads font metadata for the helper's context. If no font request config
                // is found, the RuntimeException thrown here is caught by the same try, so the
                // callback's onFailed runs and the executor is shut down.
                val helper = this.first as FontLoaderHelper
                val callback = this.second as LoadCallback
                val executor = this.third as ThreadPoolExecutor
                try {
                    val config = FontRequests.find(helper.context)
                    if (config == null) {
                        throw RuntimeException(
                            "EmojiCompat font provider not available on this device.",
                        )
                    }
                    val loader = config.b as FontMetadataLoader
                    // The executor is assigned under the loader's lock, so other code that takes
                    // the same lock sees the new executor before load starts.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    (config.b as MetadataLoader).load(LoaderCallback(callback, executor))
                } catch (e: Throwable) {
                    // Any Throwable, not just exceptions, ends here. The executor is shut down
                    // after the callback is told, so it accepts no further tasks.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            16 -> {
                b_2.f(this.first as b_2, this.second as Runnable, this.third as b_2)
            }
            17 -> {
                val sink = this.first as AudioCaptureSource
                // Kind 17 accepts the callback and its executor only in ordinal 0. Ordinals 1 and
                // 2 throw AssertionError, and any other ordinal falls through without storing
                // anything.
                when (EnumIndex.ordinalOf(sink.state)) {
                    0 -> {
                        sink.callbackExecutor = this.second as SerialExecutor
                        sink.callback = this.third as AudioSourceCallback
                    }
                    1, 2 -> {
                        throw AssertionError(
                            "The audio recording callback must be registered before " +
                                "the audio source is started.",
                        )
                    }
                }
            }
            18 -> {
                // Kind 18 may only replace the callback while the stream is stopped and not
                // released; both checks come before any field is written.
                val stream = (this.first as AudioRecorderSource).stream
                val callback = this.second as AudioStreamCallback
                val executor = this.third as SerialExecutor
                StateChecks.check("AudioStream can not be started when setCallback.", !stream.started.get())
                stream.checkNotReleased()
                stream.callback = callback
                stream.callbackExecutor = executor
                // Below Android Q, only the callback and executor are stored; routing callbacks
                // are not registered there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val previousCallback = stream.routingCallback
                    if (previousCallback != null) {
                        // Unregister the previous callback.
                        AudioRecordCompat.unregisterCallback(stream.audioRecord, previousCallback)
                    }
                    // A routing callback is created once and then reused. After the previous
                    // registration is removed, the same object is registered again, now with the
                    // new executor.
                    if (stream.routingCallback == null) {
                        stream.routingCallback = RoutingCallback(stream)
                    }
                    AudioRecordCompat.registerCallback(stream.audioRecord, executor, stream.routingCallback)
                }
            }
            19 -> {
                // In kind 19, success completes the task with null, and any Exception from the
                // client call becomes the task's exception.
                val plugin = this.first as AnalyticsPlugin
                val appId = this.second as String
                val result = this.third as TaskCompletion
                try {
                    val client = plugin.analytics.a
                    client.a(a0_2(client, appId))
                    result.setResult(null)
                } catch (exception: Exception) {
                    result.setException(exception)
                }
            }
            20 -> {
                // Kind 20 builds an AppMessage with the app's name, its options converted by
                // CorePlugin.toOptions, the data-collection default and the plugin constants,
                // which are awaited before this task continues.
                val flutterFirebaseApp = this.second as FirebaseApp
                val completion = this.third as TaskCompletion
                try {
                    flutterFirebaseApp.a()
                    val name = flutterFirebaseApp.b
                    flutterFirebaseApp.a()
                    val options = CorePlugin.toOptions(flutterFirebaseApp.c)
                    val dataCollectionEnabled = flutterFirebaseApp.isDataCollectionDefaultEnabled()
                    val pluginConstants = Awaiter.await(
                        FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(flutterFirebaseApp),
                    ) as Map<*, *>?
                    val message = AppMessage()
                    // The name is checked only after the options, flag and constants have been
                    // computed, so those calls run even when the name is missing; both null checks
                    // throw into the catch, which fails the completion.
                    if (name == null) {
                        throw IllegalStateException("Nonnull field \"name\" is null.")
                    }
                    message.name = name
                    message.options = options
                    message.dataCollectionEnabled = dataCollectionEnabled
                    if (pluginConstants == null) {
                        throw IllegalStateException("Nonnull field \"pluginConstants\" is null.")
                    }
                    message.pluginConstants = pluginConstants
                    completion.setResult(message)
                } catch (exception: Exception) {
                    completion.setException(exception)
                }
            }
            21 -> {
                // Kind 21 wraps the message and cause in an EncoderFailure and reports it to the
                // listener.
                val failure = EncoderFailure(this.second as String?, this.third as Throwable?)
                (this.first as EncoderListener).reportError(failure)
            }
            22 -> {
                // Kind 22 handles an encoder reset. When the state is 8, the codec is not touched
                // at all. Otherwise the codec is flushed or stopped. The callback then runs, and
                // the encoder is either released or reset and possibly restarted.
                val encoder = this.first as CodecEncoder
                val encodedDataList = this.second as ArrayList<*>
                val callback = this.third as Runnable
                if (encoder.state != 8) {
                    if (!encodedDataList.isEmpty()) {
                        AppLogger.debug(encoder.tag, "encoded data and input buffers are returned")
                    }

                    // Stop MediaCodec.
                    if (encoder.input is SurfaceInput &&
                        !encoder.inputReset &&
                        QuirkRegistry.quirks.find(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) == null
                    ) {
                        // This path is taken only for surface input that has not been reset and
                        // only when the crash quirk is absent. Here stopOnReset chooses between
                        // stop and flush, and surfaceKept is set, so the input surface survives
                        // the reset.
                        if (encoder.stopOnReset) {
                            AppLogger.debug(
                                encoder.tag,
                                "mMediaCodec.stop()",
                            )
                            encoder.mediaCodec.stop()
                        } else {
                            AppLogger.debug(
                                encoder.tag,
                                "mMediaCodec.flush()",
                            )
                            encoder.mediaCodec.flush()
                        }
                        encoder.surfaceKept = true
                    } else {
                        AppLogger.debug(
                            encoder.tag,
                            "mMediaCodec.stop()",
                        )
                        encoder.mediaCodec.stop()
                    }
                }
                // The callback runs before the state is read, so a state change made by the
                // callback decides which branch follows.
                callback.run()
                val state = encoder.state
                // Kind 22 continues: state 7 releases the encoder immediately. Any other state
                // sets state 1 and restarts for states 5 and 6, and state 6 is also paused again
                // after start. For example, a task entered in state 6 ends started and paused.
                if (state == 7) {
                    encoder.releaseNow()
                } else {
                    // The input is released only when the surface was not kept above.
                    if (!encoder.surfaceKept) {
                        // The input is released only when the surface was not kept above.
                        encoder.releaseInput()
                    }

                    // Reset state.
                    encoder.setState(1)

                    // Restart if needed.
                    if (state == 5 || state == 6) {
                        encoder.start()
                        if (state == 6) {
                            encoder.pause()
                        }
                    }
                }
            }
            23 -> {
                // Kind 23 registers the observer with its executor and immediately posts the
                // registry's current state to it, so a new observer learns the state without
                // waiting for the next change.
                val registry = this.first as ObserverRegistry
                val observer = this.second as StateObserver
                val executor = this.third as Executor
                registry.observers.put(observer, executor)
                executor.execute(DispatchTask(observer, registry.state, 18))
            }
            24 -> {
                // Kind 24 posts ListenerTask tag 1 to the listener's executor unless the encoder
                // is in state 8. If the executor rejects the task, the rejection is logged and not
                // rethrown.
                val executor = this.second as Executor
                val listener = this.third as EncoderListener
                val encoder = (this.first as EncoderHandle).encoder
                if (encoder.state != 8) {
                    try {
                        executor.execute(ListenerTask(listener, 1))
                    } catch (e: RejectedExecutionException) {
                        AppLogger.error(encoder.tag, "Unable to post to the supplied executor.", e)
                    }
                }
            }
            25 -> {
                // In kind 25, the result map gets an entry only when the app is named "[DEFAULT]";
                // any other app completes with an empty map. The flag is read from
                // FirebaseApp.getInstance(), not from the app argument.
                val completion = this.second as TaskCompletion
                val app = this.third as FirebaseApp
                val plugin = this.first as CrashReportingPlugin
                try {
                    val result: AbstractMap<String, Any?> = CompactMap(0)
                    app.a()
                    if (app.b.equals("[DEFAULT]")) {
                        result.put(
                            "isCrashlyticsCollectionEnabled",
                            CrashReportingPlugin.isCollectionEnabled(plugin, FirebaseApp.getInstance()),
                        )
                    }
                    completion.setResult(result)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            26 -> {
                // In kind 26, a missing "enabled" raises NullPointerException and a non-Boolean
                // value raises ClassCastException. Both go to setException before the collection
                // setting is touched. On success, the map returned holds the setting as read back
                // from the plugin.
                val arguments = this.second as Map<String, Any?>
                val completion = this.third as TaskCompletion
                val plugin = this.first as CrashReportingPlugin
                try {
                    val enabledValue = arguments["enabled"]
                    Objects.requireNonNull(enabledValue)
                    val enabled = enabledValue as Boolean
                    CrashReporter.instance().setCollectionEnabled(enabled)
                    val result: AbstractMap<String, Any?> = CompactMap(0)
                    result.put(
                        "isCrashlyticsCollectionEnabled",
                        CrashReportingPlugin.isCollectionEnabled(plugin, FirebaseApp.getInstance()),
                    )
                    completion.setResult(result)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            // Kind 27 passes the parser, stream and metadata to the static ExternalParser.c.
            27 -> ExternalParser.c(this.first as ExternalParser, this.second as InputStream, this.third as Metadata)
            28 -> {
                // In kind 28, the finally block completes the task with null even if handle
                // throws; the exception still propagates out of run() afterwards.
                val intent = this.second as Intent
                val completion = this.third as TaskCompletion
                val handler = this.first as IntentHandler
                try {
                    handler.handle(intent)
                } finally {
                    completion.setResult(null)
                }
            }
            else -> {
                // Every unmatched kind, including negative values, lands here. The
                // client-certificate request is forwarded only when the proxy is registered with
                // the instance manager; otherwise a missing-instance error is reported and nothing
                // is sent.
                val callback = NoOpReply(8)
                val proxy = this.first as WebViewClientProxy
                val view = this.second as WebView
                val request = this.third as ClientCertRequest
                val registrar = proxy.api.registrar
                if (!(registrar.instanceManager as InstanceRegistry).containsInstance(proxy)) {
                    ErrorResults.report(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                        "",
                    )
                } else {
                    // The message carries the proxy, view and request as a list, encoded with the
                    // registrar's codec. The reply goes to a ReplyAdapter wrapping the NoOpReply
                    // created above.
                    val codec = registrar.codec()
                    ChannelSender(
                        registrar.messenger as Messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                        codec,
                        null,
                        6,
                    ).send(Lists.of(proxy, view, request), ReplyAdapter(callback, 29))
                }
            }
        }
    }
}
