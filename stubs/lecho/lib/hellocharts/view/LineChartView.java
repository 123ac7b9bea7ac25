// Stands in for the hellocharts fork's lecho.lib.hellocharts.view.LineChartView (plain drawing; fork adds target weight and unit).
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

/**
 * Draws the lines of the data within the current viewport (or all points when none is set), the
 * bottom axis labels that fit, value labels with the unit, and the target weight as a line when
 * above 0.
 */
public class LineChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineChartData data;
    private Viewport maximumViewport, currentViewport;
    private boolean viewportCalculationEnabled = true, zoomEnabled = true;
    private float targetWeight;
    private String unit = "";

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineChartData(LineChartData data) {
        this.data = data;
        invalidate();
    }

    public void setViewportCalculationEnabled(boolean enabled) {
        viewportCalculationEnabled = enabled;
    }

    /**
     * Only stored: this stub never zooms, while hellocharts zooms on pinch or double tap when
     * enabled.
     */
    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    /**
     * Never read here; in hellocharts it bounds how far the chart can scroll and zoom.
     */
    public void setMaximumViewport(Viewport viewport) {
        maximumViewport = viewport;
        invalidate();
    }

    public void setCurrentViewport(Viewport viewport) {
        currentViewport = viewport;
        invalidate();
    }

    /** The user's target weight; nothing in the app sets one, so it is 0. */
    public float getTargetWeight() {
        return targetWeight;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    /** The current viewport, or the bounds of all points when calculation is on or none is set. */
    private Viewport viewport() {
        if (currentViewport != null && !viewportCalculationEnabled) {
            return currentViewport;
        }
        Viewport v = new Viewport(Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE);
        for (Line line : data.lines) {
            for (PointValue p : line.values) {
                v.left = Math.min(v.left, p.x);
                v.right = Math.max(v.right, p.x);
                v.top = Math.max(v.top, p.y);
                v.bottom = Math.min(v.bottom, p.y);
            }
        }
        return v;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        Viewport v = viewport();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, data.valueLabelTextSize,
                getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float pad = textSize * 2, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        float sx = v.right != v.left ? w / (v.right - v.left) : 0, sy = v.top != v.bottom ? h / (v.top - v.bottom) : 0;
        // axisYLeft, filled and hasLabelsOnlyForSelected are not drawn here, though hellocharts
        // draws them.
        if (data.axisXBottom != null) {
            paint.setColor(data.axisXBottom.lineColor);
            if (data.axisXBottom.hasLines) {
                canvas.drawLine(0, pad + h, getWidth(), pad + h, paint);
            }
            paint.setColor(data.axisXBottom.textColor);
            // Only the labels that fit: each starts a space past the end of the last one drawn.
            float end = -Float.MAX_VALUE, space = paint.measureText(" ");
            for (AxisValue value : data.axisXBottom.values) {
                String label = new String(value.label);
                float x = pad + (value.value - v.left) * sx, half = paint.measureText(label) / 2;
                if (value.value >= v.left && value.value <= v.right && x - half >= end + space) {
                    canvas.drawText(label, x, getHeight() - pad / 3, paint);
                    end = x + half;
                }
            }
        }
        for (Line line : data.lines) {
            PointValue previous = null;
            for (PointValue p : line.values) {
                float x = pad + (p.x - v.left) * sx, y = pad + (v.top - p.y) * sy;
                if (previous != null) {
                    paint.setColor(line.color);
                    canvas.drawLine(pad + (previous.x - v.left) * sx, pad + (v.top - previous.y) * sy, x, y, paint);
                }
                if (line.hasPoints) {
                    paint.setColor(line.pointColor);
                    canvas.drawCircle(x, y, textSize / 3, paint);
                }
                if (line.hasLabels) {
                    canvas.drawText(line.formatter.format(p.y) + unit, x, y - textSize / 2, paint);
                }
                previous = p;
            }
        }
    }
}
