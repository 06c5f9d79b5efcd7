/*
 * Combines a BarcodeOptions and a ThresholdOptions into one ScannerConfig, each taken from its
 * builder by building it at the time of the setter call, and stored with presence bits 1 and 2.
 */
package vision.barcode.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScannerConfigBuilder extends GeneratedMessageLite.Builder<ScannerConfig, ScannerConfigBuilder>
  implements MessageLiteOrBuilder {

  public ScannerConfigBuilder() {
    super(ScannerConfig.getDefaultInstance());
  }

  public final ScannerConfigBuilder setOptions(final BarcodeOptionsBuilder optionsBuilder) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    ScannerConfig.setOptions(
      instance,
      optionsBuilder.build());
    return this;
  }

  public final ScannerConfigBuilder setThresholds(
    final ThresholdOptionsBuilder thresholds)
  {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    ScannerConfig.setThresholds(
      instance,
      thresholds.build());
    return this;
  }

  /**
   * The tag is ignored; ScannerConfig's NEW_BUILDER case passes null here, and both constructors
   * start from the default instance.
   */
  public ScannerConfigBuilder(final ScannerConfigBuilderTag tag) {
    super(ScannerConfig.getDefaultInstance());
  }
}
