package vision.barcode.config;

import c.h.a.b.f.e.h2;
import c.h.a.b.f.e.w3;

public final class RegionConfigBuilder extends h2<RegionConfig, RegionConfigBuilder>
  implements w3 {

  public RegionConfigBuilder() {
    super(RegionConfig.getDefaultInstance());
  }

  public final RegionConfigBuilder addXRatio(final float xRatio) {
    if (c_4) {
      v();
      c_4 = false;
    }
    RegionConfig.appendXRatio((RegionConfig) b, xRatio);
    return this;
  }

  public final RegionConfigBuilder addYRatio(final float yRatio) {
    if (c_4) {
      v();
      c_4 = false;
    }
    RegionConfig.appendYRatio((RegionConfig) b, yRatio);
    return this;
  }

  public final RegionConfigBuilder setWidth(final int width) {
    if (c_4) {
      v();
      c_4 = false;
    }
    RegionConfig.setWidth((RegionConfig) b, width);
    return this;
  }

  public final RegionConfigBuilder setHeight(final int height) {
    if (c_4) {
      v();
      c_4 = false;
    }
    RegionConfig.setHeight((RegionConfig) b, height);
    return this;
  }

  public RegionConfigBuilder(final RegionConfigTag tag) {
    super(RegionConfig.getDefaultInstance());
  }
}
