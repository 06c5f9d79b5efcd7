package vision.barcode.config;

import c.h.a.b.f.e.h2;
import c.h.a.b.f.e.w3;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdc;

public final class ThresholdOptionsBuilder
  extends h2<ThresholdOptions, ThresholdOptionsBuilder>
  implements w3 {

  public ThresholdOptionsBuilder() {
    super(ThresholdOptions.getDefaultInstance());
  }

  public final ThresholdOptionsBuilder setSecondaryBytes(final zzdc bytes) {
    if (c_4) {
      v();
      c_4 = false;
    }
    ThresholdOptions.setSecondaryBytes((ThresholdOptions) b, bytes);
		return this;
  }

  public final ThresholdOptionsBuilder setPrimaryBytes(final zzdc bytes) {
    if (c_4) {
      v();
      c_4 = false;
    }
    ThresholdOptions.setPrimaryBytes((ThresholdOptions) b, bytes);
    return this;
  }

  public ThresholdOptionsBuilder(final ThresholdOptionsBuilderTag tag) {
    super(ThresholdOptions.getDefaultInstance());
  }
}
