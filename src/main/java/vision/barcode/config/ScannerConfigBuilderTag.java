package vision.barcode.config;

// Marker type for the ScannerConfigBuilder constructor.
public final class ScannerConfigBuilderTag {}
