/*
 * Base screen for camera barcode scanning: it uses the shared scan layout, closes from the
 * toolbar, beeps and vibrates on a hit, and hands the first decoded value to the subclass's
 * onCodeScanned.
 */
package com.pelralia.lunarapp

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.widget.Toolbar

import com.pelralia.lunarapp_release.R
import com.google.mlkit.vision.barcode.Barcode
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity
import com.king.mlkit.vision.camera.AnalyzeResult
import com.king.mlkit.vision.camera.config.ResolutionCameraConfig

abstract class ScanActivity :BarcodeCameraScanActivity() {

    override fun getLayoutId(): Int {
        return R.layout.layout_scan
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {finish()}
    }

    override fun initCameraScan() {
        super.initCameraScan()
        // 配置扫码
        cameraScan
            .setVibrate(true)
            .setPlayBeep(true)
            .setCameraConfig(ResolutionCameraConfig(this))
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // Analysis is switched off before the delay, so frames that arrive in the meantime are not
        // analyzed.
        cameraScan.setAnalyzeImage(false)
        // The first result is passed on two seconds later, without holding the calling thread.
        Handler(Looper.getMainLooper()).postDelayed({
            result.result.let {
                val data = it[0].displayValue
                // When displayValue is null, onCodeScanned is not called for this scan.
                data?.let {onCodeScanned(it)}
            }
        }, 2000)



    }


    /**
     * Runs on the main thread, because the delayed task is posted to the main looper.
     */
    abstract fun onCodeScanned(value: String)
}
