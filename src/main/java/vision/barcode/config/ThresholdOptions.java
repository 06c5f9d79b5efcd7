package vision.barcode.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.ByteString;

public final class ThresholdOptions extends GeneratedMessageLite<ThresholdOptions, ThresholdOptionsBuilder>
  implements MessageLiteOrBuilder {

  private static final ThresholdOptions DEFAULT_INSTANCE;

  static {
    ThresholdOptions thresholdOptions = new ThresholdOptions();
    DEFAULT_INSTANCE = thresholdOptions;
    GeneratedMessageLite.registerDefaultInstance(ThresholdOptions.class, thresholdOptions);
  }

  private int bitField0;
  private String name = "";
  private ByteString primaryBytes;
  private String description;
  private ByteString secondaryBytes;
  private float minValue;
  private float maxValue;
  private float weight;
  private float confidence;
  private int kind;

  public ThresholdOptions() {
    primaryBytes = ByteString.EMPTY;
    description = "";
    secondaryBytes = ByteString.EMPTY;
    minValue = 0.25F;
    maxValue = 0.25F;
    weight = 0.5F;
    confidence = 0.85F;
    kind = 1;
  }

  public static ThresholdOptionsBuilder newBuilder() {
    return (ThresholdOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setPrimaryBytes(
    final ThresholdOptions thresholdOptions,
    final ByteString bytes)
  {
    bytes.getClass();
    thresholdOptions.bitField0 |= 2;
    thresholdOptions.primaryBytes = bytes;
  }

  public static void setSecondaryBytes(
    final ThresholdOptions thresholdOptions,
    final ByteString bytes)
  {
    bytes.getClass();
    thresholdOptions.bitField0 |= 8;
    thresholdOptions.secondaryBytes = bytes;
  }

  // Dispatches the message runtime's operations by index.
  @Override
  public final Object dynamicMethod(
    final GeneratedMessageLite.MethodToInvoke methodToInvoke,
    final Object object,
    final Object object2)
  {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;

      case 2:
        return GeneratedMessageLite.newMessageInfo(
          DEFAULT_INSTANCE,
          // The field table is blank, so the info declares no fields: the message builds, but
          // nothing of it is serialized.
          "\u0000\u0000",
          new Object[] {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
          });

      case 3:
        return new ThresholdOptions();

      case 4:
        return new ThresholdOptionsBuilder(null);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }

  public static ThresholdOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
