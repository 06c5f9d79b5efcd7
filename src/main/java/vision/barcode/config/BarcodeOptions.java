package vision.barcode.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public final class BarcodeOptions extends GeneratedMessageLite<BarcodeOptions, BarcodeOptionsBuilder>
  implements MessageLiteOrBuilder {

  private static final BarcodeOptions DEFAULT_INSTANCE;

  static {
    BarcodeOptions barcodeOptions = new BarcodeOptions();
    DEFAULT_INSTANCE = barcodeOptions;
    GeneratedMessageLite.registerDefaultInstance(BarcodeOptions.class, barcodeOptions);
  }

  private int bitField0;
  private String label = "";
  private ByteString format;
  private int maxResults;
  private float threshold;
  private float minSize;
  private Internal.FloatList featureList = GeneratedMessageLite.emptyFloatList();
  private int mode;
  private RegionList regions;
  private int inputSize;
  private int scaleFactor;
  private int pyramidLevels;
  private MessageLite tuning;

  public BarcodeOptions() {
    this.format = ByteString.EMPTY;
    this.maxResults = 10;
    this.threshold = 0.5F;
    this.minSize = 0.05F;
    this.mode = 1;
    this.inputSize = 320;
    this.scaleFactor = 4;
    this.pyramidLevels = 2;
  }

  public static BarcodeOptionsBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static void setRegions(
    final BarcodeOptions barcodeOptions,
    final RegionList regionList)
  {
    regionList.getClass();
    barcodeOptions.regions = regionList;
    barcodeOptions.bitField0 |= 32;
  }

  public static void setFormat(
    final BarcodeOptions barcodeOptions,
    final ByteString formatBytes)
  {
    formatBytes.getClass();
    barcodeOptions.bitField0 |= 2;
    barcodeOptions.format = formatBytes;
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
            "",
            "",
            "",
            ""
          });

      case NEW_MUTABLE_INSTANCE:
        return new BarcodeOptions();

      case NEW_BUILDER:
        return new BarcodeOptionsBuilder(null);

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }

  public static BarcodeOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
