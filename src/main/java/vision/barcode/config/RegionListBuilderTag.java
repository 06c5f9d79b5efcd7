package vision.barcode.config;

// Marker type for the RegionListBuilder constructor.
public final class RegionListBuilderTag {}
