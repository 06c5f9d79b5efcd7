// STAND-IN for jenly's ML Kit BarcodeCameraScanActivity (CameraX + ML Kit can't run off a device).
// It inflates getLayoutId(), calls initCameraScan(), opens android.hardware.Camera on resume, decodes
// preview frames with zxing core and, while the camera scan is analysing, hands each code to
// onScanResultCallback(result).
package com.king.mlkit.vision.barcode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.mlkit.vision.barcode.Barcode;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.CameraScan;
import com.king.zxing.camera.PreviewDecoder;

import java.util.Collections;
import java.util.List;

public abstract class BarcodeCameraScanActivity extends AppCompatActivity {

    private final CameraScan cameraScan = new CameraScan();

    private final PreviewDecoder decoder = new PreviewDecoder(text -> {
        if (cameraScan.isAnalyzeImage()) {
            onScanResultCallback(new AnalyzeResult<List<Barcode>>(Collections.singletonList(new Barcode(text))));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initCameraScan();
    }

    public abstract int getLayoutId();

    /**
     * Empty here, while in the library this creates the camera scan, which here already exists.
     */
    public void initCameraScan() {
    }

    public CameraScan getCameraScan() {
        return cameraScan;
    }

    public abstract void onScanResultCallback(AnalyzeResult<List<Barcode>> result);

    @Override
    protected void onResume() {
        super.onResume();
        decoder.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        decoder.release();
    }
}
