package com.pelralia.lunarapp

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.king.zxing.camera.PreviewDecoder
import com.pelralia.stub.LunarServer
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: the replacement server on loopback, the app pointed at it, and helpers
 * that wait for the app's coroutines and feed the camera stand-in a QR code frame.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: LunarServer

    val app: BaseApplication get() = BaseApplication.getInstance()

    @Before
    fun startServer() {
        server = LunarServer()
        // Set for each test, so the app under test talks to this test's own server.
        System.setProperty("lunar.server.url", server.url())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Logs in through the app's own service and keeps the token in its HTTP proxy. */
    fun logIn(user: String = "admin", password: String = "123456") {
        // Uses the app's own generated component, so the service and the proxy are the instances
        // the screens use.
        val component = app.component as DaggerAppComponent
        val response = runBlocking { component.lunarServiceProvider.get().login(user, password) }
        // Later app requests carry this token through the shared proxy.
        component.httpProxyProvider.get().token = response.data.token
    }

    /** Runs the main looper until [done] holds (network replies arrive from other threads). */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs the callbacks posted to the main looper, including replies handed back from
            // network threads.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            // Polls every 10 ms; the default 15000 ms gives about 1500 tries before the timeout.
            Thread.sleep(10)
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        // setup() takes the activity through create, start and resume.
        return controller.setup().get()
    }

    /** The activity this one started last, created and shown. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
        // Fails when a different activity was started, naming the one that was.
        check(intent.component?.className == cls.name) { "started ${intent.component}" }
        return launch(cls, intent)
    }

    /** Every text on screen, in view-tree order. */
    fun texts(view: View): List<String> = when {
        // Views that are INVISIBLE or GONE are skipped together with their children.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** Taps [scanView], which opens the scanner for a result, and hands back [code] as scanned. */
    fun scanInto(activity: Activity, scanView: Int, code: String) {
        activity.findViewById<View>(scanView).performClick()
        // Reads the request the click just made and answers it as a successful scan.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("code", code))
    }

    fun grantCamera() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
    }

    /** Shows [code] as a QR code to the open camera, as an NV21 preview frame. */
    fun scan(code: String) {
        val camera: Camera = PreviewDecoder.opened ?: throw AssertionError("no camera open")
        val size = camera.parameters.previewSize
        // A square of the preview height, so the code fits along the shorter side when the height
        // is not more than the width.
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.height, size.height)
        // NV21 is a full-size luma plane plus chroma at a quarter each, so 640x480 needs 307200 +
        // 153600 = 460800 bytes. 0x80 chroma means no colour.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 0x80.toByte() }
        for (y in 0 until size.height) for (x in 0 until size.width) {
            // Pixels outside the matrix count as light.
            val inCode = x < matrix.width && y < matrix.height && matrix[x, y]
            // Dark modules get luma 0 and light ones 0xFF, for the strongest contrast.
            frame[y * size.width + x] = if (inCode) 0 else 0xFF.toByte()
        }
        shadowOf(camera).invokePreviewCallback(frame)
    }
}
