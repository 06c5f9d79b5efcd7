package vision.barcode.config;

// Marker type for the RegionConfigBuilder constructor.
public final class RegionConfigTag {}
