/*
 * Builds BarcodeOptions messages on the protobuf lite builder, starting from the shared default
 * instance; each setter forwards to a static setter on the message, which throws on null and
 * records the field in its presence bits.
 */
package vision.barcode.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.ByteString;

public final class BarcodeOptionsBuilder
  extends GeneratedMessageLite.Builder<BarcodeOptions, BarcodeOptionsBuilder>
  implements MessageLiteOrBuilder {

  public BarcodeOptionsBuilder() {
    super(BarcodeOptions.getDefaultInstance());
  }

  /**
   * The region list builder is built at this call, so regions added to it later do not reach this
   * message; presence bit 32 is set.
   */
  public final BarcodeOptionsBuilder setRegions(final RegionListBuilder regionListBuilder) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    BarcodeOptions.setRegions(
      instance,
      regionListBuilder.build());
    return this;
  }

  public final BarcodeOptionsBuilder setFormat(final ByteString format) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    BarcodeOptions.setFormat(instance, format);
    return this;
  }

  public BarcodeOptionsBuilder(final BarcodeOptionsBuilderTag tag) {
    super(BarcodeOptions.getDefaultInstance());
  }
}
