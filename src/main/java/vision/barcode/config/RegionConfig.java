package vision.barcode.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RegionConfig extends GeneratedMessageLite<RegionConfig, RegionConfigBuilder>
  implements MessageLiteOrBuilder {

  public static RegionConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RegionConfigBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static void setWidth(
    final RegionConfig regionConfig,
    final int w)
  {
    regionConfig.bitField0 |= 1;
    regionConfig.width = w;
  }

  public static void setHeight(
    final RegionConfig regionConfig,
    final int h)
  {
    regionConfig.bitField0 |= 2;
    regionConfig.height = h;
  }

  public static void appendXRatio(
    final RegionConfig regionConfig,
    final float f)
  {
    Internal.FloatList current = regionConfig.xRatios;
    if (!current.isModifiable()) {
      regionConfig.xRatios = GeneratedMessageLite.mutableCopy(current);
    }

    regionConfig.xRatios.addFloat(f);
  }

  public static void appendYRatio(
    final RegionConfig regionConfig,
    final float f)
  {
    Internal.FloatList current = regionConfig.yRatios;
    if (!current.isModifiable()) {
      regionConfig.yRatios = GeneratedMessageLite.mutableCopy(current);
    }

    regionConfig.yRatios.addFloat(f);
  }

  private int bitField0;
  private int width;
  private int height;
  private int reservedFieldJ;
  private int reservedFieldK;
  private Internal.FloatList xRatios = GeneratedMessageLite.emptyFloatList();
  private Internal.FloatList yRatios = GeneratedMessageLite.emptyFloatList();

  private static final RegionConfig DEFAULT_INSTANCE;

  static {
    RegionConfig regionConfig = new RegionConfig();
    DEFAULT_INSTANCE = regionConfig;
    GeneratedMessageLite.registerDefaultInstance(RegionConfig.class, regionConfig);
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
            ""
          });

      case NEW_MUTABLE_INSTANCE:
        return new RegionConfig();

      case NEW_BUILDER:
        return new RegionConfigBuilder(null);

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }
}
