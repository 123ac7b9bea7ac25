// Stands in for hellocharts' lecho.lib.hellocharts.model.Line.
package lecho.lib.hellocharts.model;

import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;

public class Line {
    public final List<PointValue> values;
    public int color = 0xFF33B5E5, pointColor = 0xFF33B5E5;
    public boolean hasPoints = true, hasLabelsOnlyForSelected, filled, hasLabels;
    public SimpleLineChartValueFormatter formatter = new SimpleLineChartValueFormatter();

    public Line(List<PointValue> values) {
        this.values = values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

    public void setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
    }

    public void setHasLabelsOnlyForSelected(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    /** Value labels above the points. */
    public void setHasLabels(boolean hasLabels) {
        // Both label flags are kept; in the library, setting either one true clears the other.
        this.hasLabels = hasLabels;
    }

    public void setFormatter(SimpleLineChartValueFormatter formatter) {
        this.formatter = formatter;
    }
}
