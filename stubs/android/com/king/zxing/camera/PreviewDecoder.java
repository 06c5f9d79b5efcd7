// Part of the STAND-INS for the camera scanning libraries (ZXingLite, jenly's ML Kit scanner):
// opens android.hardware.Camera and decodes each preview frame with the served zxing core.
package com.king.zxing.camera;

import android.hardware.Camera;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class PreviewDecoder implements Camera.PreviewCallback {

    public interface Listener {
        void onDecoded(String text);
    }

    private final Listener listener;
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;

    /** The camera a scanner has open now; a run shows it frames through Robolectric's ShadowCamera. */
    public static Camera opened;

    public PreviewDecoder(Listener listener) {
        this.listener = listener;
    }

    public void open() {
        if (camera != null) return;
        try {
            camera = Camera.open();
            camera.setPreviewCallback(this);
            camera.startPreview();
            opened = camera;
        } catch (RuntimeException e) {
            Log.w("PreviewDecoder", "camera unavailable", e);
            camera = null;
        }
    }

    public void release() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        if (opened == camera) opened = null;
        camera = null;
    }

    /** Frames are NV21; the luminance plane is read as the picture. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            listener.onDecoded(result.getText());
        } catch (NotFoundException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
    }
}
