// STAND-IN for ML Kit's Barcode: a decoded code with its display value.
package com.google.mlkit.vision.barcode;

public class Barcode {
    private final String displayValue;

    public Barcode(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
