// Stands in for hellocharts' lecho.lib.hellocharts.model.k (LineChartData).
package lecho.lib.hellocharts.model;

import java.util.List;

public class k {
    public final List<j> lines;
    public b axisXBottom, axisYLeft;
    public int valueLabelTextSize = 12;

    public k(List<j> lines) {
        this.lines = lines;
    }

    public void a(b axisXBottom) {
        this.axisXBottom = axisXBottom;
    }

    public void b(b axisYLeft) {
        this.axisYLeft = axisYLeft;
    }

    /** Value label text size in sp. */
    public void c(int valueLabelTextSize) {
        this.valueLabelTextSize = valueLabelTextSize;
    }
}
