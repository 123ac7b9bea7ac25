/*
 * Draws a grey full-circle rim and a black arc over it, both with 4 dp strokes. Outside spinning
 * mode the arc sweeps progress degrees clockwise from the top; in spinning mode it is a fixed
 * 60-degree arc starting progress degrees past the top.
 */
package com.veldatia.secret.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc shows progress in degrees (0 to 360); while spinning the arc turns round.
 */
public class ProgressWheel extends View {
    int progress;
    int spinSpeed = 2;
    long spinDelay = 10;
    boolean spinning;
    Handler spinHandler = new SpinHandler(this);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 4 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setColor(Color.BLACK);
    }

    public void setProgress(int progress) {
        spinning = false;
        this.progress = progress;
        // Each change also sends an empty message to spinHandler.
        spinHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the stroke width keeps the stroke, which is centred on the arc path, inside
        // the view.
        float inset = rimPaint.getStrokeWidth();
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, 360, 360, false, rimPaint);
        if (spinning) {
            canvas.drawArc(bounds, progress - 90, 60, false, barPaint);
        } else {
            // Angle -90 is the top of the ring; progress 90 fills the quarter from the top to the
            // right side.
            canvas.drawArc(bounds, -90, progress, false, barPaint);
        }
    }
}
