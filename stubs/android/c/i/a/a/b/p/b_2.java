// STAND-IN for jenly's ML Kit ResolutionCameraConfig (CameraX resolution choice); it holds nothing
// because the stand-in camera uses its default preview size.
package c.i.a.a.b.p;

import android.content.Context;

public class b_2 {
    public b_2(Context context) {
    }
}
