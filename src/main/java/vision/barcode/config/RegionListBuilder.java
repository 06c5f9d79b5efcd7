/*
 * Collects RegionConfig entries into a RegionList in call order, keeping duplicates.
 */
package vision.barcode.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RegionListBuilder extends GeneratedMessageLite.Builder<RegionList, RegionListBuilder>
  implements MessageLiteOrBuilder {

  public RegionListBuilder() {
    super(RegionList.getDefaultInstance());
  }

  /**
   * Builds the passed region builder now and appends the result; a null builder throws
   * NullPointerException.
   */
  public final RegionListBuilder addRegion(final RegionConfigBuilder builder) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    RegionList.addRegion(
      instance,
      builder.build());
    return this;
  }

  public RegionListBuilder(final RegionListBuilderTag tag) {
    super(RegionList.getDefaultInstance());
  }
}
