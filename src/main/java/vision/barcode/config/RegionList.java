package vision.barcode.config;

import c.h.a.b.f.e.n2;
import c.h.a.b.f.e.v2;
import c.h.a.b.f.e.w3;

public final class RegionList extends n2<RegionList, RegionListBuilder>
  implements w3 {

  private static final RegionList DEFAULT_INSTANCE;

  static {
    RegionList regionList = new RegionList();
    DEFAULT_INSTANCE = regionList;
    n2.A(RegionList.class, regionList);
  }

  private v2<RegionConfig> regions = n2.w();

  public static RegionListBuilder newBuilder() {
    return (RegionListBuilder) DEFAULT_INSTANCE.i();
  }

  public static void addRegion(
    final RegionList regionList,
    final RegionConfig regionConfig)
  {
    regionConfig.getClass();
    v2<RegionConfig> current = regionList.regions;
    if (!current.a()) {
      regionList.regions = n2.x(current);
    }

    regionList.regions.add(regionConfig);
  }

  // Dispatches the message runtime's operations by index.
  @Override
  public final Object B(
    final int methodToInvoke,
    final Object object,
    final Object object2)
  {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2:
        return n2.z(
          DEFAULT_INSTANCE,
          "",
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
