// STAND-IN for jenly's ML Kit ResolutionCameraConfig (CameraX resolution choice); it holds nothing
// because the stand-in camera uses its default preview size.
package com.king.mlkit.vision.camera.config;

import android.content.Context;

public class ResolutionCameraConfig {
    public ResolutionCameraConfig(Context context) {
    }
}
