package vision.barcode.config;

import c.h.a.b.f.e.h2;
import c.h.a.b.f.e.w3;

public final class ScannerConfigBuilder extends h2<ScannerConfig, ScannerConfigBuilder>
  implements w3 {

  public ScannerConfigBuilder() {
    super(ScannerConfig.getDefaultInstance());
  }

  public final ScannerConfigBuilder setOptions(final BarcodeOptionsBuilder optionsBuilder) {
    if (c_4) {
      v();
      c_4 = false;
    }
    ScannerConfig.setOptions(
      (ScannerConfig) b,
      (BarcodeOptions) optionsBuilder.m());
    return this;
  }

  public final ScannerConfigBuilder setThresholds(
    final ThresholdOptionsBuilder thresholds)
  {
    if (c_4) {
      v();
      c_4 = false;
    }
    ScannerConfig.setThresholds(
      (ScannerConfig) b,
      (ThresholdOptions) thresholds.m());
    return this;
  }

  public ScannerConfigBuilder(final ScannerConfigBuilderTag tag) {
    super(ScannerConfig.getDefaultInstance());
  }
}
