/*
 * Routes the outcome of channel calls, finished tasks and parsed subtitle cues to whatever object
 * sits in delegate, with kind choosing the branch. handleMessage reads a channel reply and turns
 * an error list, or a reply that is not a list, into an error for a callback or result.
 * onTaskComplete passes a finished task to a result, a work item, a wake-lock release or a future
 * cancel. getToken turns a finished task's Bundle into a string or an IOException. The other
 * methods each serve one delegate type, and most cast delegate unchecked, so kind and delegate
 * must match the method that will be called.
 */
package app.pigeon

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import bridge.ErrorReplies
import channel.MessageErrorListener
import channel.MessageListener
import checks.Checks
import codec.ResultEncoder
import collect.ListBuilder
import collections.Lists
import errors.PluginError
import functions.ActionListener
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import lookup.LongLookup
import mapping.ResultListener
import media.MediaUtil
import plugin.SnapshotResult
import plugin.ValueResult
import plugin.VoidResult
import quickactions.ActionError
import replies.MessageReply
import results.Failures
import results.SingletonLists
import subtitle.CueExtractor
import subtitle.CueSample
import subtitle.TimedCues
import tasks.TaskExecutionException
import tasks.TaskHandle
import tasks.TaskListener
import tasks.TaskState
import tasks.TokenListener
import wakeful.WakeLocks
import wakeful.WorkItem
import webview.WebViewCallback
import webview.WebViewError

// One class serves many callbacks: kind selects the behaviour, delegate holds its target.
class PigeonHandler(@JvmField val delegate: Any?, @JvmField val kind: Int) :
    MessageListener,
    MessageErrorListener,
    TokenListener,
    ActionListener,
    ResultListener,
    TaskListener {

    /**
     * Reads the reply to an outgoing channel call. A list with two or more entries is an error as
     * code, message and details. A shorter list is a normal result and causes no call here.
     * Anything that is not a list, null included, means the channel could not be reached.
     */
    override fun handleMessage(reply: Any?) {
        // The branches differ only in delegate type, type name, channel text and error helper. Any
        // kind without its own branch, such as 3, 6 or 14, reaches else.
        when (kind) {
            0 -> {
                // The delegate is cast before the reply is examined, so kind and delegate type
                // must match even when the reply is a success.
                val callback = (delegate as PendingCall).callback
                if (reply is List<*>) {
                    // A one-element list such as [null] is a success reply and falls through with
                    // no callback.
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        // Only details may be null here; code and message are cast as non-null
                        // strings.
                        val details = reply[2] as String?
                        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.q(
                            ChannelError(code, message, details), "VideoOutput", callback)
                    }
                } else {
                    // A reply that is not a list is reported with the fixed channel-error code and
                    // a message naming the channel that was called, passed to the same callback.
                    com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.s(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoOutput.pigeon_newInstance'.",
                        "", "VideoOutput", callback)
                }
            }
            // Same handling as kind 0, with the VideoRecordEvent type name and channel.
            1 -> {
                val callback = (delegate as PendingCall).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.q(
                            ChannelError(code, message, details), "VideoRecordEvent", callback)
                    }
                } else {
                    com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.s(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEvent.pigeon_newInstance'.",
                        "", "VideoRecordEvent", callback)
                }
            }
            // Same handling as kind 0, with the VideoRecordEventFinalize type name and channel.
            2 -> {
                val callback = (delegate as PendingCall).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.q(
                            ChannelError(code, message, details), "VideoRecordEventFinalize", callback)
                    }
                } else {
                    com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.s(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventFinalize.pigeon_newInstance'.",
                        "", "VideoRecordEventFinalize", callback)
                }
            }
            4 -> {
                // Kinds 4 and 5 take their callback from a PendingReply rather than a PendingCall.
                // Kind 3 has no branch and goes to else.
                val callback = (delegate as PendingReply).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.q(
                            ChannelError(code, message, details), "VideoRecordEventStart", callback)
                    }
                } else {
                    com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.s(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventStart.pigeon_newInstance'.",
                        "", "VideoRecordEventStart", callback)
                }
            }
            5 -> {
                val callback = (delegate as PendingReply).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.q(
                            ChannelError(code, message, details), "ZoomState", callback)
                    }
                } else {
                    com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.s(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ZoomState.pigeon_newInstance'.",
                        "", "ZoomState", callback)
                }
            }
            // Kind 13 reports to a ResultEncoder rather than a callback. Unlike the other
            // branches, it accepts a null code or message and passes details of any type.
            13 -> {
                val result = delegate as ResultEncoder
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String?
                        val message = reply[1] as String?
                        val details = reply[2]
                        result.error(ActionError(code, message, details))
                    }
                } else {
                    // There is no type name here: the channel-error is built directly for the
                    // quick-action launch channel.
                    result.error(
                        ActionError(
                            "channel-error",
                            "Unable to establish connection on channel: dev.flutter.pigeon.quick_actions_android.AndroidQuickActionsFlutterApi.launchAction.",
                            ""
                        )
                    )
                }
            }
            23 -> {
                // Kind 23 answers no callback. On both error paths it builds an error through
                // Failures.create and logs the value read from the delegate.
                val identifier = (delegate as com.onesignal.session.internal.session.impl.b_2).K
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        Failures.create(WebViewError(code, message, details))
                        Log.e(
                            "PigeonProxyApiRegistrar",
                            "Failed to remove Dart strong reference with identifier: $identifier"
                        )
                    }
                } else {
                    // The failure to reach the channel is logged with the same message as a reply
                    // error, so the log alone does not tell the two apart.
                    Failures.create(
                        WebViewError(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                            ""
                        )
                    )
                    Log.e(
                        "PigeonProxyApiRegistrar",
                        "Failed to remove Dart strong reference with identifier: $identifier"
                    )
                }
            }
            24 -> {
                // Kinds 24 to 28 and else use ErrorReplies: send takes a built WebViewError, and
                // sendNew takes the separate strings for a missing channel.
                val callback = (delegate as PendingCall).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        ErrorReplies.send(WebViewError(code, message, details), "AndroidMessage", callback)
                    }
                } else {
                    ErrorReplies.sendNew(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.",
                        "", "AndroidMessage", callback)
                }
            }
            25 -> {
                val callback = (delegate as PendingCall).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        ErrorReplies.send(WebViewError(code, message, details), "Certificate", callback)
                    }
                } else {
                    ErrorReplies.sendNew(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.",
                        "", "Certificate", callback)
                }
            }
            26 -> {
                val callback = (delegate as PendingCall).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        ErrorReplies.send(WebViewError(code, message, details), "ClientCertRequest", callback)
                    }
                } else {
                    ErrorReplies.sendNew(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.",
                        "", "ClientCertRequest", callback)
                }
            }
            27 -> {
                // Kinds 27, 28 and the else case take the callback from a WebViewCallback
                // delegate.
                val callback = (delegate as WebViewCallback).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        ErrorReplies.send(WebViewError(code, message, details), "ConsoleMessage", callback)
                    }
                } else {
                    ErrorReplies.sendNew(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance'.",
                        "", "ConsoleMessage", callback)
                }
            }
            28 -> {
                val callback = (delegate as WebViewCallback).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        ErrorReplies.send(WebViewError(code, message, details), "CookieManager", callback)
                    }
                } else {
                    ErrorReplies.sendNew(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.",
                        "", "CookieManager", callback)
                }
            }
            else -> {
                // Every kind not matched above ends here, so a delegate that is not a
                // WebViewCallback fails this cast.
                val callback = (delegate as WebViewCallback).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        ErrorReplies.send(WebViewError(code, message, details), "CustomViewCallback", callback)
                    }
                } else {
                    ErrorReplies.sendNew(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance'.",
                        "", "CustomViewCallback", callback)
                }
            }
        }
    }

    fun registerWith(binding: Binding) {
        // The delegate must itself be a PigeonHandler. Its own delegate, which may be null, is the
        // Attachment given to Bindings.attach along with binding.
        Bindings.attach(binding, (delegate as PigeonHandler).delegate as Attachment?)
    }

    /**
     * Kind 14 turns cues into an encoded sample. Every other kind appends the value, which may be
     * null, to a ListBuilder delegate.
     */
    override fun accept(value: Any?) {
        if (kind != 14) {
            (delegate as ListBuilder).add(value as TimedCues?)
        } else {
            val extractor = delegate as CueExtractor
            val cues = value as TimedCues
            // The sample keeps the cue start time and a single encoded value built from the
            // duration and the cue list.
            val sample = CueSample(cues.startTimeUs, ResultEncoder.encode(cues.durationUs, cues.cues))
            extractor.samples.add(sample)
            // Example: with seekTimeUs at 5,000,000, a cue ending at 4,999,999 is only stored,
            // while one ending at exactly 5,000,000 is also written.
            val seekTimeUs = extractor.seekTimeUs
            // When seekTimeUs is unset every sample is written. Otherwise only cues ending at or
            // after the seek time are written, so a cue ending before it is stored but not written.
            if (seekTimeUs == MediaUtil.TIME_UNSET || cues.endTimeUs >= seekTimeUs) {
                extractor.writeSample(sample)
            }
        }
    }

    /**
     * Casts the value to Long and looks it up in the LongLookup delegate; a null or non-Long value
     * throws before the lookup.
     */
    override fun apply(value: Any?) = (delegate as LongLookup).get(value as Long)

    /**
     * A null bitmap is reported as a snapshot failure with null details. Otherwise the PNG bytes
     * are sent as the success value.
     */
    fun sendSnapshot(bitmap: Bitmap?) {
        val result = delegate as SnapshotResult
        if (bitmap == null) {
            result.error(PluginError("Snapshot failure", "Unable to take snapshot", null))
        } else {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            // The bitmap is recycled only after its bytes are copied out, so callers must not use
            // it after this call.
            bitmap.recycle()
            result.success(byteArray)
        }
    }

    /**
     * Answers a channel message by releasing the identifier in its first entry through the
     * registrar's instance manager. The reply is a list: [null] on success, or [code, message,
     * details] on failure.
     */
    override fun handleCall(message: Any?, reply: MessageReply) {
        val api = delegate as HostApi
        // These casts run outside the try, so a message that is not a list with a Long first entry
        // throws rather than sending an error reply.
        val identifier = (message as List<*>)[0] as Long
        val list = try {
            api.registrar.manager.release(identifier, ReleaseCallback(api))
            SingletonLists.of(null)
        } catch (throwable: Throwable) {
            // A ChannelError keeps its own code, message and details. Any other throwable is
            // described by class name, toString, and its cause with the stack trace.
            if (throwable is ChannelError) {
                Lists.of(arrayOf<Any?>(throwable.code, throwable.errorMessage, throwable.details))
            } else {
                Lists.of(
                    arrayOf(
                        throwable.javaClass.simpleName,
                        throwable.toString(),
                        "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable)
                    )
                )
            }
        }
        // Reached after release either returns or throws, so both outcomes send exactly one reply.
        reply.handleMessage(list)
    }

    /**
     * Turns a finished task into a token string. The task must be a TaskState that is already
     * complete, or the state check throws before anything else is read.
     */
    @Throws(IOException::class)
    override fun getToken(task: TaskHandle): Any {
        val state = task as TaskState
        // All fields are read under the state's lock, so complete, canceled, exception and result
        // come from the same moment.
        val result = synchronized(state.lock) {
            Checks.checkState("Task is not yet complete", state.complete)
            if (state.canceled) {
                throw CancellationException("Task is already canceled.")
            }
            val exception = state.exception
            // An IOException from the task is rethrown unchanged; any other exception is wrapped
            // in TaskExecutionException.
            if (exception is IOException) {
                throw exception
            }
            if (exception != null) {
                throw TaskExecutionException(exception)
            }
            state.result
        }
        // A null result, meaning no Bundle came back, is reported as SERVICE_NOT_AVAILABLE.
        val bundle = result as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // registration_id is checked before unregistered, and both before error, so a bundle with
        // several keys returns the first one found in this order.
        val registrationId = bundle.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = bundle.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = bundle.getString("error")
        // An error value of RST is mapped to INSTANCE_ID_RESET; any other error text becomes the
        // IOException message as is.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // A bundle with none of the three keys is logged with a new Throwable for its stack trace,
        // then treated as service unavailable.
        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Kinds 20, 21, 8 and 9 have their own branches. Every other kind cancels a ScheduledFuture
     * delegate without interrupting it if it is running.
     */
    override fun onTaskComplete(task: TaskHandle) {
        if (kind != 20) {
            // Kind 21 ignores whether the task succeeded and only completes the work item's
            // completion with null.
            if (kind != 21) {
                if (kind != 8) {
                    if (kind != 9) {
                        (delegate as ScheduledFuture<*>).cancel(false)
                    } else {
                        // Kind 9 forwards the task's value on success and its exception otherwise.
                        val successful = task.isSuccessful()
                        val result = delegate as ValueResult
                        if (successful) {
                            result.success(task.getResult())
                        } else {
                            result.error(task.getException())
                        }
                    }
                } else {
                    val successful = task.isSuccessful()
                    // Kind 8 follows the same success rule but reports to a VoidResult, which
                    // carries no value.
                    val result = delegate as VoidResult
                    if (successful) {
                        result.success()
                    } else {
                        result.error(task.getException())
                    }
                }
            } else {
                (delegate as WorkItem).completion.complete(null)
            }
        } else {
            // Kind 20 releases the wake lock tied to the Intent delegate, which may be null,
            // whatever the task's outcome.
            WakeLocks.release(delegate as Intent?)
        }
    }
}
