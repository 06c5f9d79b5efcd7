// STAND-IN for ZXingLite 1.x's CaptureHelper (camera scanning; needs a device camera). It opens
// android.hardware.Camera on resume, decodes preview frames with zxing core and hands each code
// to the callback once; it releases the camera on pause and destroy.
package c.i.b;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.PreviewDecoder;

public class h_2 {

    private m callback;
    private String lastCode;
    private final PreviewDecoder decoder = new PreviewDecoder(text -> {
        if (text.equals(lastCode)) return;
        lastCode = text;
        if (callback != null) callback.c(text);
    });

    public h_2(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
    }

    /** onCreate */
    public void p() {
    }

    /** onResume */
    public void u() {
        decoder.open();
    }

    /** onPause */
    public void r() {
        decoder.release();
    }

    /** onDestroy */
    public void q() {
        decoder.release();
    }

    /** onTouchEvent */
    public boolean v(MotionEvent event) {
        return false;
    }

    /** setOnCaptureCallback */
    public h_2 x(m callback) {
        this.callback = callback;
        return this;
    }

    /** fullScreenScan */
    public h_2 b(boolean enabled) {
        return this;
    }

    /** vibrate */
    public h_2 z(boolean enabled) {
        return this;
    }

    /** supportVerticalCode */
    public h_2 y(boolean enabled) {
        return this;
    }
}
