package app.dispatch

import F4.TaskDispatcher
import L.ContextHolder
import U4.CompletionTask
import V7.ScannerHelper
import V7.ScannerRequest
import k9.SessionStore
import l2.ResultWrapper
import t6.ViewHolder
import t9.LazyHolder
import v5.UpdateRunnable
import v5.UpdateManager
import x5.UpdateException
import y9.UpdateState
import A3.ShareProviderAuthority
import E6.UpdateLogger

import android.content.Context
import android.util.Log

import com.zalmerex.ocr.OcrProcessor
import com.zalmerex.readablecodeflow.ReadableCodeScanActivity

import java.io.IOException
import java.util.UUID

import javax.net.ssl.SSLPeerUnverifiedException

// Runs one of several small actions, chosen by id, against the given target object.
class SwitchCallable(
    @JvmField val `$callable`: Any,
    @JvmField val `$id`: Int,
) : () -> Any? {
    /**
     * Returns the id's result, or Unit for ids 4 and above 17; a $callable of the wrong type for
     * the id throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (`$id`) {
            0 -> {
                val host = `$callable` as ShareHost
                // Prefers the activity when set; otherwise context must be non-null or the cast
                // throws.
                val context = host.activity ?: host.context as Context
                return ShareProviderAuthority.combine(context.packageName, ".flutter.share_provider")
            }

            1 -> {
                val load = `$callable` as () -> Any?
                // A peer-verification failure yields an empty list instead of propagating; other
                // exceptions still escape.
                return try { load() as List<*> } catch (e: SSLPeerUnverifiedException) { emptyList<Any?>() }
            }

            2 -> return `$callable` as List<*>
            3 -> return I7.b_2.a(`$callable` as I7.b_2)
            4 -> {
                val connection = `$callable` as Kc.q_2
                // An IOException is not rethrown: it is reported through connection.b with
                // PROTOCOL_ERROR given as both codes.
                try { connection.f0.A(2, 0, false) } catch (e: IOException) { val code = Kc.b_2.PROTOCOL_ERROR; connection.b(code, code, e) }
                return Unit
            }

            5 -> return ScannerHelper.create(`$callable` as ScannerRequest)
            6 -> return OcrProcessor.a(`$callable` as OcrProcessor)
            7 -> return ReadableCodeScanActivity.i(`$callable` as ReadableCodeScanActivity)
            8 -> return com.onesignal.common.threading.b_2.b(`$callable` as bc.l)
            9 -> return com.onesignal.debug.internal.crash.b_2.a(`$callable` as com.onesignal.debug.internal.crash.b_2)
            10 -> return com.onesignal.inAppMessages.internal.l.c(`$callable` as com.onesignal.inAppMessages.internal.l)
            11 -> return com.onesignal.notifications.activities.a_2.a(`$callable` as com.onesignal.notifications.activities.a_2)
            12 -> return com.onesignal.user.internal.migrations.c_2.a(`$callable` as com.onesignal.user.internal.migrations.c_2)
            13 -> return com.onesignal.user.internal.operations.impl.executors.a_2.a(`$callable` as com.onesignal.user.internal.operations.impl.executors.a_2)
            14 -> return SessionStore.create(`$callable` as SessionStore)
            // The lookup key is fixed at 34 for this id.
            15 -> return ((`$callable` as ViewHolder).holder as ContextHolder).lookup(34)
            16 -> return ResultWrapper(((`$callable` as LazyHolder).lazyScope as Lazy<*>).value as Tc.f_2)
            // Ignores $callable entirely; each call yields a fresh random id.
            17 -> return UUID.randomUUID().toString()
        }
        // Any other id: complete the pending update, or report that it cannot be completed.
        val request = (`$callable` as UpdateState).request
        // With no pending request nothing is done, and Unit is still returned.
        if (request != null) {
            val requestPackage = request.context.packageName
            val manager = request.manager
            val connection = manager.connection
            if (connection != null) {
                UpdateManager.logger.info("completeUpdate(%s)", requestPackage)
                val requestTask = CompletionTask()
                // The inner runnable (mode 1) is wrapped by the outer one (mode 2), and both run
                // on the connection's handler, not the calling thread.
                connection.handler().post(
                    UpdateRunnable(
                        connection, requestTask, requestTask,
                        UpdateRunnable(manager, requestTask, requestTask, requestPackage, 1), 2))
            } else {
                // Only the log line depends on the level check; the failure with -9 is raised
                // regardless.
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", UpdateLogger.format(UpdateManager.logger.prefix, "onError(%d)", -9))
                }
                TaskDispatcher.failWith(UpdateException(-9))
            }
        }
        // The returned value carries no outcome; update results go only through the task or the
        // failure call.
        return Unit
    }
}
