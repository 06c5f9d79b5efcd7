package vision.barcode.config;

import c.h.a.b.f.e.n2;
import c.h.a.b.f.e.w3;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdc;

public final class ThresholdOptions extends n2<ThresholdOptions, ThresholdOptionsBuilder>
  implements w3 {

  private static final ThresholdOptions DEFAULT_INSTANCE;

  static {
    ThresholdOptions thresholdOptions = new ThresholdOptions();
    DEFAULT_INSTANCE = thresholdOptions;
    n2.A(ThresholdOptions.class, thresholdOptions);
  }

  private int bitField0;
  private String name = "";
  private zzdc primaryBytes;
  private String description;
  private zzdc secondaryBytes;
  private float minValue;
  private float maxValue;
  private float weight;
  private float confidence;
  private int kind;

  public ThresholdOptions() {
    primaryBytes = zzdc.zzb;
    description = "";
    secondaryBytes = zzdc.zzb;
    minValue = 0.25F;
    maxValue = 0.25F;
    weight = 0.5F;
    confidence = 0.85F;
    kind = 1;
  }

  public static ThresholdOptionsBuilder newBuilder() {
    return (ThresholdOptionsBuilder) DEFAULT_INSTANCE.i();
  }

  public static void setPrimaryBytes(
    final ThresholdOptions thresholdOptions,
    final zzdc bytes)
  {
    bytes.getClass();
    thresholdOptions.bitField0 |= 2;
    thresholdOptions.primaryBytes = bytes;
  }

  public static void setSecondaryBytes(
    final ThresholdOptions thresholdOptions,
    final zzdc bytes)
  {
    bytes.getClass();
    thresholdOptions.bitField0 |= 8;
    thresholdOptions.secondaryBytes = bytes;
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
            "",
            "",
            "",
            ""
          });

      case 3:
        return new ThresholdOptions();

      case 4:
        return new ThresholdOptionsBuilder(null);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }

  public static ThresholdOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
