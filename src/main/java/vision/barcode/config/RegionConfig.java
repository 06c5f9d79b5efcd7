package vision.barcode.config;

import c.h.a.b.f.e.n2;
import c.h.a.b.f.e.s2;
import c.h.a.b.f.e.w3;

public final class RegionConfig extends n2<RegionConfig, RegionConfigBuilder>
  implements w3 {

  public static RegionConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RegionConfigBuilder newBuilder() {
    return (RegionConfigBuilder) DEFAULT_INSTANCE.i();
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
    s2 current = regionConfig.xRatios;
    if (!current.a()) {
      regionConfig.xRatios = n2.u(current);
    }

    regionConfig.xRatios.j(f);
  }

  public static void appendYRatio(
    final RegionConfig regionConfig,
    final float f)
  {
    s2 current = regionConfig.yRatios;
    if (!current.a()) {
      regionConfig.yRatios = n2.u(current);
    }

    regionConfig.yRatios.j(f);
  }

  private int bitField0;
  private int width;
  private int height;
  private int reservedFieldJ;
  private int reservedFieldK;
  private s2 xRatios = n2.t();
  private s2 yRatios = n2.t();

  private static final RegionConfig DEFAULT_INSTANCE;

  static {
    RegionConfig regionConfig = new RegionConfig();
    DEFAULT_INSTANCE = regionConfig;
    n2.A(RegionConfig.class, regionConfig);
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
          new Object[] {
            "",
            "",
            "",
            "",
            "",
            "",
            ""
          });

      case 3:
        return new RegionConfig();

      case 4:
        return new RegionConfigBuilder(null);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }
}
