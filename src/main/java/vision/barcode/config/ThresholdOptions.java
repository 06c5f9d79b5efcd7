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
    return DEFAULT_INSTANCE.createBuilder();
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

  // Dispatches the message runtime's operations.
  @Override
  public final Object dynamicMethod(
    final GeneratedMessageLite.MethodToInvoke methodToInvoke,
    final Object object,
    final Object object2)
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
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
          });

      case NEW_MUTABLE_INSTANCE:
        return new ThresholdOptions();

      case NEW_BUILDER:
        return new ThresholdOptionsBuilder(null);

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }

  public static ThresholdOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
