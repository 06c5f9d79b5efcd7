// STAND-IN for ML Kit's Barcode: a decoded code with its display value.
package c.h.e.b.a;

public class a_2 {
    private final String displayValue;

    public a_2(String displayValue) {
        this.displayValue = displayValue;
    }

    /** getDisplayValue */
    public String a() {
        return displayValue;
    }
}
