package vision.barcode.config;

import c.h.a.b.f.e.h2;
import c.h.a.b.f.e.w3;

public final class RegionListBuilder extends h2<RegionList, RegionListBuilder>
  implements w3 {

  public RegionListBuilder() {
    super(RegionList.getDefaultInstance());
  }

  public final RegionListBuilder addRegion(final RegionConfigBuilder builder) {
    if (c_4) {
      v();
      c_4 = false;
    }
    RegionList.addRegion(
      (RegionList) b,
      (RegionConfig) builder.m());
    return this;
  }

  public RegionListBuilder(final RegionListBuilderTag tag) {
    super(RegionList.getDefaultInstance());
  }
}
