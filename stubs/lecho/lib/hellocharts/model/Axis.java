// Stands in for hellocharts' lecho.lib.hellocharts.model.Axis.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class Axis {
    public final List<AxisValue> values;
    public boolean hasLines, inside;
    public int textColor = 0xFF888888, lineColor = 0xFFDDDDDD, maxLabelChars = 3;

    public Axis() {
        this(new ArrayList<AxisValue>());
    }

    public Axis(List<AxisValue> values) {
        this.values = values;
    }

    /** Draws the axis line. */
    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public Axis setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public Axis setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /** Labels inside the chart area. */
    public Axis setInside(boolean inside) {
        this.inside = inside;
        return this;
    }

    public Axis setMaxLabelChars(int maxLabelChars) {
        // Kept as given; the library clamps it to 0 through 32.
        this.maxLabelChars = maxLabelChars;
        return this;
    }
}
