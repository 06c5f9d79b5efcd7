package vision.barcode.config;

import c.h.a.b.f.e.h2;
import c.h.a.b.f.e.w3;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdc;

public final class BarcodeOptionsBuilder
  extends h2<BarcodeOptions, BarcodeOptionsBuilder>
  implements w3 {

  public BarcodeOptionsBuilder() {
    super(BarcodeOptions.getDefaultInstance());
  }

  public final BarcodeOptionsBuilder setRegions(final RegionListBuilder regionListBuilder) {
    if (c_4) {
      v();
      c_4 = false;
    }
    BarcodeOptions.setRegions(
      (BarcodeOptions) b,
      (RegionList) regionListBuilder.m());
    return this;
  }

  public final BarcodeOptionsBuilder setFormat(final zzdc format) {
    if (c_4) {
      v();
      c_4 = false;
    }
    BarcodeOptions.setFormat((BarcodeOptions) b, format);
    return this;
  }

  public BarcodeOptionsBuilder(final BarcodeOptionsBuilderTag tag) {
    super(BarcodeOptions.getDefaultInstance());
  }
}
