// Stands in for hellocharts' lecho.lib.hellocharts.model.LineChartData.
package lecho.lib.hellocharts.model;

import java.util.List;

public class LineChartData {
    public final List<Line> lines;
    public Axis axisXBottom, axisYLeft;
    public int valueLabelTextSize = 12;

    public LineChartData(List<Line> lines) {
        this.lines = lines;
    }

    public void setAxisXBottom(Axis axisXBottom) {
        this.axisXBottom = axisXBottom;
    }

    public void setAxisYLeft(Axis axisYLeft) {
        this.axisYLeft = axisYLeft;
    }

    /** Value label text size in sp. */
    public void setValueLabelsTextSize(int valueLabelTextSize) {
        this.valueLabelTextSize = valueLabelTextSize;
    }
}
