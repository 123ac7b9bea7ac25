// Stands in for hellocharts' value formatter lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter.
package lecho.lib.hellocharts.formatter;

import java.util.Locale;

public class SimpleLineChartValueFormatter {
    private int decimalDigits;

    /** Digits after the decimal point. */
    public SimpleLineChartValueFormatter setDecimalDigitsNumber(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        return this;
    }

    public String format(float value) {
        return String.format(Locale.US, "%." + decimalDigits + "f", value);
    }
}
