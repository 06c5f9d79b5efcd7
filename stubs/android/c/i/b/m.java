// STAND-IN for ZXingLite 1.x's OnCaptureCallback: receives each decoded code.
package c.i.b;

public interface m {
    boolean c(String result);
}
