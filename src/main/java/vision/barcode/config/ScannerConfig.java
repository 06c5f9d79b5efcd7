package vision.barcode.config;

import androidx.annotation.RecentlyNonNull;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScannerConfig extends GeneratedMessageLite<ScannerConfig, ScannerConfigBuilder>
  implements MessageLiteOrBuilder {

  private static final ScannerConfig DEFAULT_INSTANCE;

  static {
    ScannerConfig scannerConfig = new ScannerConfig();
    DEFAULT_INSTANCE = scannerConfig;
    GeneratedMessageLite.registerDefaultInstance(ScannerConfig.class, scannerConfig);
  }

  private int bitField0;
  private BarcodeOptions options;
  private ThresholdOptions thresholds;

  public static ScannerConfigBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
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

  // Dispatches the message runtime's operations.
  @Override
  @RecentlyNonNull
  public final Object dynamicMethod(
    final GeneratedMessageLite.MethodToInvoke methodToInvoke,
    @RecentlyNonNull final Object object,
    @RecentlyNonNull final Object object2)
  {
    switch (methodToInvoke) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;

      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(
          DEFAULT_INSTANCE,
          // The field table is blank, so the info declares no fields: the message builds, but
          // nothing of it is serialized.
          "\u0000\u0000",
          new Object[] {
            "",
            "",
            ""
          }
        );

      case NEW_MUTABLE_INSTANCE:
        return new ScannerConfig();

      case NEW_BUILDER:
        return new ScannerConfigBuilder(null);

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }

  public static ScannerConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
