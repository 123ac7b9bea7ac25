// Stands in for hellocharts' lecho.lib.hellocharts.model.j (Line).
package lecho.lib.hellocharts.model;

import java.util.List;

import lecho.lib.hellocharts.c.i;

public class j {
    public final List<m> values;
    public int color = 0xFF33B5E5, pointColor = 0xFF33B5E5;
    public boolean hasPoints = true, hasLabelsOnlyForSelected, filled, hasLabels;
    public i formatter = new i();

    public j(List<m> values) {
        this.values = values;
    }

    public void a(int color) {
        this.color = color;
    }

    public void b(int pointColor) {
        this.pointColor = pointColor;
    }

    public void g(boolean hasPoints) {
        this.hasPoints = hasPoints;
    }

    public void e(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
    }

    public void c(boolean filled) {
        this.filled = filled;
    }

    /** Value labels above the points. */
    public void a(boolean hasLabels) {
        this.hasLabels = hasLabels;
    }

    public void a(i formatter) {
        this.formatter = formatter;
    }
}
