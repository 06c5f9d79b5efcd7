// STAND-IN for jenly's ML Kit CameraScan (CameraX + ML Kit need a device): the settings of the
// stand-in scanner. While analysing is on, each decoded frame is handed to the activity.
package com.king.mlkit.vision.camera;

import c.i.a.a.b.p.b_2;

public class CameraScan {

    boolean analyzeImage = true;

    /** setAnalyzeImage */
    public CameraScan d(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    /** setCameraConfig */
    public CameraScan f(b_2 config) {
        return this;
    }

    /** setPlayBeep */
    public CameraScan h(boolean playBeep) {
        return this;
    }

    /** setVibrate */
    public CameraScan i(boolean vibrate) {
        return this;
    }

    public boolean isAnalyzeImage() {
        return analyzeImage;
    }
}
