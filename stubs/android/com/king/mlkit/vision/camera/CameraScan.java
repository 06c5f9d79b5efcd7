// STAND-IN for jenly's ML Kit CameraScan (CameraX + ML Kit need a device): the settings of the
// stand-in scanner. While analysing is on, each decoded frame is handed to the activity.
package com.king.mlkit.vision.camera;

import com.king.mlkit.vision.camera.config.ResolutionCameraConfig;

public class CameraScan {

    boolean analyzeImage = true;

    public CameraScan setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    /**
     * Ignored here, as are beep and vibrate below.
     */
    public CameraScan setCameraConfig(ResolutionCameraConfig config) {
        return this;
    }

    public CameraScan setPlayBeep(boolean playBeep) {
        return this;
    }

    public CameraScan setVibrate(boolean vibrate) {
        return this;
    }

    public boolean isAnalyzeImage() {
        return analyzeImage;
    }
}
