/*
 * Full-screen camera barcode scanner that sends each decoded string either by broadcast to one of
 * two in-app receivers or back to the calling activity, depending on how it was launched. The
 * companion's start functions put an open_type of 1, 2 or 3 into the intent. initData reads that
 * value into openType, and onResultCallback switches on it when CaptureHelper delivers a result.
 * CaptureHelper is built in initViews and then follows the activity's pause, resume, touch and
 * destroy callbacks. Camera permission is checked on every start.
 */
package com.pelralia.lunarapp.base

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.pelralia.base.base.BaseActivity
import com.pelralia.lunarapp_release.R
import com.king.zxing.CaptureHelper
import com.king.zxing.OnCaptureCallback
import com.king.zxing.ViewfinderView

class ZbarScanActivity : BaseActivity(), OnCaptureCallback {

    private lateinit var captureHelper: CaptureHelper
    /**
     * Null until initData runs; it chooses the delivery path in onResultCallback.
     */
    private var openType: Int? = null

    companion object launcher {

        /**
         * Request codes 112 to 116, one per check-report sample.
         */
        val requestCodes = arrayOf(
            112,
            113,
            114,
            115,
            116
        )

        /**
         * Open type 1: the scanned code is broadcast to ProductoutReceiver, using broadcast_value
         * as the action.
         */
        fun startWithAction(context: Activity, broadcast_value: String) {
            val intent = Intent(context, ZbarScanActivity::class.java)
            intent.putExtra("open_type", 1)
            intent.putExtra("open_type1_key", broadcast_value)
            context.startActivity(intent)
        }

        /**
         * Open type 3: uses a fixed action and routes the code to PartPutinstockReceiver.
         */
        fun startInWarehouse(context: Activity) {
            val intent = Intent(context, ZbarScanActivity::class.java)
            intent.putExtra("open_type", 3)
            intent.putExtra("open_type1_key", "com.pelralia.lunarapp.putinstock")
            context.startActivity(intent)
        }


        /**
         * Open type 2: the code comes back through setResult, and the caller sees open_code as the
         * request code.
         */
        fun startForResult(context: Activity, open_code: Int) {
            val intent = Intent(context, ZbarScanActivity::class.java)
            intent.putExtra("open_type", 2)
            context.startActivityForResult(intent, open_code)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zbar_scan
    }

    override fun initViews() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        captureHelper = CaptureHelper(
            this, findViewById<SurfaceView>(R.id.sv),
            findViewById<ViewfinderView>(R.id.vfv), null
        )
        captureHelper.apply {
            this.onCreate()
            this.fullScreenScan(true)
                .vibrate(true)
                .supportVerticalCode(true)
            // This registration is how decoded text reaches onResultCallback.
            this.setOnCaptureCallback(this@ZbarScanActivity)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val location = IntArray(2)
        val ivAnim = findViewById<ImageView>(R.id.iv_anim)
        ivAnim.getLocationInWindow(location)

        val left = ivAnim.left
        val right = ivAnim.right
        val top = ivAnim.top
        val bottom = ivAnim.bottom

        // Slides vertically from minus to plus half the view's width while x stays fixed; for a
        // 200px-wide view it moves from y -100 to +100, repeating every 3 seconds.
        val animation: Animation =
            TranslateAnimation(
                0.0f,
                0.0f,
                -(right - left) / 2f,
                (right - left) / 2f
            )
        animation.duration = 3000
        animation.repeatCount = Animation.INFINITE
    }

    override fun initData() {
        // If open_type is missing, the value falls back to 1, the ProductoutReceiver broadcast
        // path.
        openType = intent.getIntExtra("open_type", 1)
    }


    private fun startScan() {

    }

    override fun onStart() {
        super.onStart()
        // Checked on each onStart; if the check fails, the camera is requested with code 100,
        // which onRequestPermissionsResult handles.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 申请权限
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.CAMERA
                ), 100
            )
        } else {
            startScan()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Zero is PERMISSION_GRANTED; an empty result (an interrupted request) counts as
            // refused.
            100 -> if (grantResults.firstOrNull() == 0) //同意权限申请
            {
                startScan()
            } else //拒绝权限申请
            {
                Toast.makeText(this, "开启摄像头权限失败", Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }


    /**
     * An unknown or null openType sends nothing and leaves the screen open; the function returns
     * true in every case.
     */
    override fun onResultCallback(result: String?): Boolean {
        openType?.let {
            when (it) {
                1 -> {
                    // A missing open_type1_key gives an empty action; setComponent makes the
                    // broadcast explicit, addressed to the receiver class named from this app's
                    // package.
                    val intent = Intent(intent.getStringExtra("open_type1_key") ?: "")
                    val componentName =
                        ComponentName(packageName, packageName + ".ProductoutReceiver")
                    intent.setComponent(componentName)
                    // A null result is sent as an empty string, the same default the receiver
                    // applies.
                    intent.putExtra("code", result ?: "")
                    sendBroadcast(intent)
                    Log.d("xxxx", "broadcast send")
                    finish()
                }
                2 -> { //回传给调用者
                    val intent = Intent()
                    // Unlike the broadcast paths, this path stores a null result as-is.
                    intent.putExtra("code", result)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                3 -> {
                    val intent = Intent(intent.getStringExtra("open_type1_key") ?: "")
                    val componentName =
                        ComponentName(packageName, packageName + ".PartPutinstockReceiver")
                    intent.setComponent(componentName)
                    intent.putExtra("code", result ?: "")
                    sendBroadcast(intent)
                    finish()
                }
            }
        }
        return true
    }


    override
    fun onPause() {
        super.onPause()
        captureHelper.onPause()
    }

    override
    fun onResume() {
        super.onResume()
        captureHelper.onResume()
    }

    override
    fun onTouchEvent(event: MotionEvent?): Boolean {
        // The helper receives every touch, but the return value comes from the activity's own
        // handling.
        val result = super.onTouchEvent(event)
        captureHelper.onTouchEvent(event)
        return result
    }

    override
    fun onDestroy() {
        super.onDestroy()
        // The helper is released after the activity's own teardown.
        captureHelper.onDestroy()
    }

}
