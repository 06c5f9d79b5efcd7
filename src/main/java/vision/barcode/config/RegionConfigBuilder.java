/*
 * Assembles RegionConfig messages: width and height overwrite single values, while each ratio call
 * appends one float to its list, so addXRatio(0.2F) then addXRatio(0.5F) leaves [0.2, 0.5].
 */
package vision.barcode.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RegionConfigBuilder extends GeneratedMessageLite.Builder<RegionConfig, RegionConfigBuilder>
  implements MessageLiteOrBuilder {

  public RegionConfigBuilder() {
    super(RegionConfig.getDefaultInstance());
  }

  /**
   * After build() has returned a message, the copy-on-write step gives the builder its own
   * instance so that message keeps its values; the same guard precedes every setter here.
   */
  public final RegionConfigBuilder addXRatio(final float xRatio) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    RegionConfig.appendXRatio(instance, xRatio);
    return this;
  }

  public final RegionConfigBuilder addYRatio(final float yRatio) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    RegionConfig.appendYRatio(instance, yRatio);
    return this;
  }

  public final RegionConfigBuilder setWidth(final int width) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    RegionConfig.setWidth(instance, width);
    return this;
  }

  public final RegionConfigBuilder setHeight(final int height) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    RegionConfig.setHeight(instance, height);
    return this;
  }

  public RegionConfigBuilder(final RegionConfigTag tag) {
    super(RegionConfig.getDefaultInstance());
  }
}
