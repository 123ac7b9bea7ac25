// Stands in for hellocharts' value formatter lecho.lib.hellocharts.c.i (SimpleLineChartValueFormatter).
package lecho.lib.hellocharts.c;

import java.util.Locale;

public class i {
    private int decimalDigits;

    /** Digits after the decimal point. */
    public i a(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        return this;
    }

    public String format(float value) {
        return String.format(Locale.US, "%." + decimalDigits + "f", value);
    }
}
