/*
 * Sets the two byte fields of a ThresholdOptions; other fields keep the defaults from the message
 * constructor, such as confidence 0.85 and kind 1.
 */
package vision.barcode.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.ByteString;

public final class ThresholdOptionsBuilder
  extends GeneratedMessageLite.Builder<ThresholdOptions, ThresholdOptionsBuilder>
  implements MessageLiteOrBuilder {

  public ThresholdOptionsBuilder() {
    super(ThresholdOptions.getDefaultInstance());
  }

  /**
   * A second call replaces the earlier bytes; null throws NullPointerException from the message's
   * check, and presence bit 8 is set (bit 2 for primary bytes).
   */
  public final ThresholdOptionsBuilder setSecondaryBytes(final ByteString bytes) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    ThresholdOptions.setSecondaryBytes(instance, bytes);
		return this;
  }

  public final ThresholdOptionsBuilder setPrimaryBytes(final ByteString bytes) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    ThresholdOptions.setPrimaryBytes(instance, bytes);
    return this;
  }

  public ThresholdOptionsBuilder(final ThresholdOptionsBuilderTag tag) {
    super(ThresholdOptions.getDefaultInstance());
  }
}
