// STAND-IN for jenly's ML Kit BarcodeCameraScanActivity (CameraX + ML Kit can't run off a device).
// It inflates h(), calls j(), opens android.hardware.Camera on resume, decodes preview frames with
// zxing core and, while g() is analysing, hands each code to b(result).
package com.king.mlkit.vision.barcode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.king.mlkit.vision.camera.CameraScan;
import com.king.zxing.camera.PreviewDecoder;

import java.util.Collections;
import java.util.List;

import c.h.e.b.a.a_2;
import c.i.a.a.b.f_2;

public abstract class BarcodeCameraScanActivity extends AppCompatActivity {

    private final CameraScan cameraScan = new CameraScan();

    private final PreviewDecoder decoder = new PreviewDecoder(text -> {
        if (cameraScan.isAnalyzeImage()) {
            b(new f_2<List<a_2>>(Collections.singletonList(new a_2(text))));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(h());
        j();
    }

    /** layout id */
    public abstract int h();

    /** initCameraScan */
    public void j() {
    }

    /** getCameraScan */
    public CameraScan g() {
        return cameraScan;
    }

    /** onScanResultCallback */
    public abstract void b(f_2<List<a_2>> result);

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
