package vision.barcode.config;

import androidx.annotation.RecentlyNonNull;

import c.h.a.b.f.e.n2;
import c.h.a.b.f.e.w3;

public final class ScannerConfig extends n2<ScannerConfig, ScannerConfigBuilder>
  implements w3 {

  private static final ScannerConfig DEFAULT_INSTANCE;

  static {
    ScannerConfig scannerConfig = new ScannerConfig();
    DEFAULT_INSTANCE = scannerConfig;
    n2.A(ScannerConfig.class, scannerConfig);
  }

  private int bitField0;
  private BarcodeOptions options;
  private ThresholdOptions thresholds;

  public static ScannerConfigBuilder newBuilder() {
    return (ScannerConfigBuilder) DEFAULT_INSTANCE.i();
  }

  public static void setOptions(
    final ScannerConfig scannerConfig,
    final BarcodeOptions barcodeOptions) {
    barcodeOptions.getClass();
    scannerConfig.options = barcodeOptions;
    scannerConfig.bitField0 |= 1;
  }

  public static void setThresholds(
    final ScannerConfig scannerConfig,
    final ThresholdOptions thresholdOptions) {
    thresholdOptions.getClass();
    scannerConfig.thresholds = thresholdOptions;
    scannerConfig.bitField0 |= 2;
  }

  // Dispatches the message runtime's operations by index.
  @Override
  @RecentlyNonNull
  public final Object B(
    final int methodToInvoke,
    @RecentlyNonNull final Object object,
    @RecentlyNonNull final Object object2)
  {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2:
        return n2.z(
          DEFAULT_INSTANCE,
          "",
          new Object[] {
            "",
            "",
            ""
          }
        );

      case 3:
        return new ScannerConfig();

      case 4:
        return new ScannerConfigBuilder(null);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }

  public static ScannerConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
