// STAND-IN for ZXingLite 1.x's CaptureHelper (camera scanning; needs a device camera). It opens
// android.hardware.Camera on resume, decodes preview frames with zxing core and hands each code
// to the callback once; it releases the camera on pause and destroy.
package com.king.zxing;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.king.zxing.camera.PreviewDecoder;

public class CaptureHelper {

    private OnCaptureCallback callback;
    private String lastCode;
    private final PreviewDecoder decoder = new PreviewDecoder(text -> {
        if (text.equals(lastCode)) return;
        lastCode = text;
        // The return is ignored; in the library, false makes the helper return the code and
        // finish.
        if (callback != null) callback.onResultCallback(text);
    });

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
    }

    public void onCreate() {
    }

    public void onResume() {
        decoder.open();
    }

    public void onPause() {
        decoder.release();
    }

    public void onDestroy() {
        decoder.release();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
        return this;
    }

    public CaptureHelper fullScreenScan(boolean enabled) {
        return this;
    }

    public CaptureHelper vibrate(boolean enabled) {
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean enabled) {
        return this;
    }
}
