package vision.barcode.config;

import c.h.a.b.f.e.n2;
import c.h.a.b.f.e.s2;
import c.h.a.b.f.e.w3;
import c.h.a.b.f.e.w5;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdc;

public final class BarcodeOptions extends n2<BarcodeOptions, BarcodeOptionsBuilder>
  implements w3 {

  private static final BarcodeOptions DEFAULT_INSTANCE;

  static {
    BarcodeOptions barcodeOptions = new BarcodeOptions();
    DEFAULT_INSTANCE = barcodeOptions;
    n2.A(BarcodeOptions.class, barcodeOptions);
  }

  private int bitField0;
  private String label = "";
  private zzdc format;
  private int maxResults;
  private float threshold;
  private float minSize;
  private s2 featureList = n2.t();
  private int mode;
  private RegionList regions;
  private int inputSize;
  private int scaleFactor;
  private int pyramidLevels;
  private w5 tuning;

  public BarcodeOptions() {
    this.format = zzdc.zzb;
    this.maxResults = 10;
    this.threshold = 0.5F;
    this.minSize = 0.05F;
    this.mode = 1;
    this.inputSize = 320;
    this.scaleFactor = 4;
    this.pyramidLevels = 2;
  }

  public static BarcodeOptionsBuilder newBuilder() {
    return (BarcodeOptionsBuilder) DEFAULT_INSTANCE.i();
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
    final zzdc formatBytes)
  {
    formatBytes.getClass();
    barcodeOptions.bitField0 |= 2;
    barcodeOptions.format = formatBytes;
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
            "",
            "",
            "",
            ""
          });

      case 3:
        return new BarcodeOptions();

      case 4:
        return new BarcodeOptionsBuilder(null);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }

  public static BarcodeOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
