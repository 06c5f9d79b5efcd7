package vision.barcode.config;

// Marker type for the ThresholdOptionsBuilder constructor.
public final class ThresholdOptionsBuilderTag {}
