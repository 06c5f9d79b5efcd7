package vision.barcode.config;

// Marker type for the BarcodeOptionsBuilder constructor.
public final class BarcodeOptionsBuilderTag {}
