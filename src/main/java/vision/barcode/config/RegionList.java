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
    return (RegionListBuilder) DEFAULT_INSTANCE.createBuilder();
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
          new Object[] {"", RegionConfig.class}
        );

      case 3:
        return new RegionList();

      case 4:
        return new RegionListBuilder(null);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }

  public static RegionList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
