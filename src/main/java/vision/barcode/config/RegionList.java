package vision.barcode.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RegionList extends GeneratedMessageLite<RegionList, RegionListBuilder>
  implements MessageLiteOrBuilder {

  private static final RegionList DEFAULT_INSTANCE;

  static {
    RegionList regionList = new RegionList();
    DEFAULT_INSTANCE = regionList;
    GeneratedMessageLite.registerDefaultInstance(RegionList.class, regionList);
  }

  private Internal.ProtobufList<RegionConfig> regions = GeneratedMessageLite.emptyProtobufList();

  public static RegionListBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static void addRegion(
    final RegionList regionList,
    final RegionConfig regionConfig)
  {
    regionConfig.getClass();
    Internal.ProtobufList<RegionConfig> current = regionList.regions;
    if (!current.isModifiable()) {
      regionList.regions = GeneratedMessageLite.mutableCopy(current);
    }

    regionList.regions.add(regionConfig);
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
          new Object[] {"", RegionConfig.class}
        );

      case NEW_MUTABLE_INSTANCE:
        return new RegionList();

      case NEW_BUILDER:
        return new RegionListBuilder(null);

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }

  public static RegionList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
