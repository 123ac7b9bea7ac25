// Stands in for hellocharts' lecho.lib.hellocharts.model.b (Axis).
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class b {
    public final List<c> values;
    public boolean hasLines, inside;
    public int textColor = 0xFF888888, lineColor = 0xFFDDDDDD, maxLabelChars = 3;

    public b() {
        this(new ArrayList<c>());
    }

    public b(List<c> values) {
        this.values = values;
    }

    /** Draws the axis line. */
    public b b(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public b a(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public b b(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /** Labels inside the chart area. */
    public b f(boolean inside) {
        this.inside = inside;
        return this;
    }

    public b d(int maxLabelChars) {
        this.maxLabelChars = maxLabelChars;
        return this;
    }
}
