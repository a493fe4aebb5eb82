/*
 * Robolectric tests that run SwitchCallable with a target and an integer id, and then check the
 * value each id returns or the effect it leaves. The cases are a share provider authority, a list
 * loader with a narrow fallback, random UUID strings, bytes written to a stream, objects read back
 * by identity, and an update completed through the main looper.
 */
package app.dispatch

import android.content.ContextWrapper
import android.os.Looper
import android.util.Log
import androidx.fragment.app.O_2
import com.zalmerex.ocr.OcrProcessor
import com.zalmerex.readablecodeflow.ReadableCodeScanActivity
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import javax.net.ssl.SSLPeerUnverifiedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SwitchCallableTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun run(target: Any, id: Int) = SwitchCallable(target, id).invoke()

    @Test
    fun shareAuthorityPrefersTheActivity() {
        val context = object : ContextWrapper(app) { override fun getPackageName() = "ctx.pkg" }
        val activity = Robolectric.buildActivity(O_2::class.java).get()
        // Without an activity, the authority is built from the context's package name. Once an
        // activity is attached, its package name is used, even though a context is also present.
        assertEquals("ctx.pkg.flutter.share_provider", run(ShareHost(context, null), 0))
        assertEquals(activity.packageName + ".flutter.share_provider", run(ShareHost(context, activity), 0))
    }

    @Test
    fun loadListFallsBackOnlyOnPeerVerification() {
        assertEquals(listOf(1, 2), run({ listOf(1, 2) }, 1))
        // Only SSLPeerUnverifiedException becomes an empty list. A plain IOException still
        // propagates, even though SSLPeerUnverifiedException is itself an IOException, so the
        // fallback must check for the narrower type.
        assertEquals(emptyList<Any>(), run({ throw SSLPeerUnverifiedException("peer") }, 1))
        assertThrows(IOException::class.java) { run({ throw IOException("io") }, 1) }
    }

    @Test
    fun heldList() {
        val list = listOf("a")
        // Checked by identity, so id 2 must hand back the list it was given and not a copy.
        assertSame(list, run(list, 2))
    }

    @Test
    fun freshRandomIds() {
        val id = run(Unit, 17) as String
        // Parsing the string with UUID.fromString and printing it again proves it is in canonical
        // form. The second call must give a different string, so the value is not cached.
        assertEquals(id, UUID.fromString(id).toString())
        assertNotEquals(id, run(Unit, 17))
    }

    @Test
    fun pingWritesFrameOrClosesConnection() {
        val out = ByteArrayOutputStream()
        // On a working stream the call returns Unit and the stream receives exactly this byte
        // sequence.
        assertSame(Unit, run(Kc.q_2(out), 4))
        assertEquals(listOf(0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0), out.toByteArray().map { it.toInt() })
        var closed = false
        val failing = object : OutputStream() {
            override fun write(b: Int) = throw IOException("broken pipe")
            override fun close() { closed = true }
        }
        val connection = Kc.q_2(failing)
        // A write failure is not rethrown: the call still returns Unit, the object built over the
        // stream records PROTOCOL_ERROR as its close code, and the stream is closed.
        assertSame(Unit, run(connection, 4))
        assertSame(Kc.b_2.PROTOCOL_ERROR, connection.closeCode)
        assertTrue(closed)
    }

    @Test
    fun lazyValuesComeFromTheObjectPassed() {
        val v = Any()
        val request = V7.ScannerRequest()
        val f = Tc.f_2()
        // Ids 3 and 6 to 14 must each return the very object passed in, compared by identity, so
        // an accessor that built a value of its own would fail.
        assertSame(v, run(I7.b_2(v), 3))
        // Id 5 differs: it returns a new helper, which must keep the same request object.
        assertSame(request, (run(request, 5) as V7.ScannerHelper).request)
        assertSame(v, run(OcrProcessor(v), 6))
        assertSame(v, run(ReadableCodeScanActivity(v), 7))
        assertSame(v, run(bc.l(v), 8))
        assertSame(v, run(com.onesignal.debug.internal.crash.b_2(v), 9))
        assertSame(v, run(com.onesignal.inAppMessages.internal.l(v), 10))
        assertSame(v, run(com.onesignal.notifications.activities.a_2(v), 11))
        assertSame(v, run(com.onesignal.user.internal.migrations.c_2(v), 12))
        assertSame(v, run(com.onesignal.user.internal.operations.impl.executors.a_2(v), 13))
        assertSame(v, run(k9.SessionStore(v), 14))
        // The value here sits under key 34 of the map, with a different object under key 35, so id
        // 15 must read key 34.
        assertSame(v, run(t6.ViewHolder(L.ContextHolder(mapOf(34 to v, 35 to f))), 15))
        // Id 16 forces the lazy value and wraps it in a result, which must hold that same object.
        assertSame(f, (run(t9.LazyHolder(lazy { f }), 16) as l2.ResultWrapper).value)
    }

    @Test
    fun updateCompletesThroughTheServiceConnection() {
        val connection = v5.UpdateServiceConnection()
        // The call returns Unit before anything completes. The completion is posted to the main
        // looper, so nothing is recorded until the looper is idled.
        assertSame(Unit, run(y9.UpdateState(y9.UpdateRequest(app, v5.UpdateManager(connection))), 18))
        assertTrue(connection.completed.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the app's package name has reached the service connection and exactly one
        // log line describes the completion.
        assertEquals(listOf(app.packageName), connection.completed)
        assertEquals("AppUpdateService : completeUpdate(${app.packageName})", ShadowLog.getLogsForTag("PlayCore").single().msg)
    }

    @Test
    fun updateWithoutConnectionOrRequest() {
        // A null request under id -1 returns Unit and logs nothing.
        assertSame(Unit, run(y9.UpdateState(null), -1))
        assertTrue(ShadowLog.getLogsForTag("PlayCore").isEmpty())
        // With a manager that has no connection, id 18 logs a single error-level line ending in
        // onError(-9) instead of completing.
        assertSame(Unit, run(y9.UpdateState(y9.UpdateRequest(app, v5.UpdateManager(null))), 18))
        val log = ShadowLog.getLogsForTag("PlayCore").single()
        assertEquals(Log.ERROR, log.type)
        assertEquals("AppUpdateService : onError(-9)", log.msg)
    }
}
