// STAND-IN for ZXingLite 1.x's OnCaptureCallback: receives each decoded code.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
