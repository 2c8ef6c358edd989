// Stand-in for the chart library's LineChart (not served here). It keeps its data, legend and axes
// and draws each data set as a line and the X axis's limit lines as vertical lines; a tap selects
// the entry of data set 0 whose x is nearest to the x under the finger, the view's width spanning
// the data's x range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;

import a2.b_2;
import c2.c_2;
import e2.a_2;
import y1.f_2;
import y1.g_2;

public class LineChart extends Chart<g_2> {

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private a_2 listener;
    public float visibleXRangeMaximum;
    public float viewX;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setOnChartValueSelectedListener(a_2 listener) {
        this.listener = listener;
    }

    public void setVisibleXRangeMaximum(float range) {
        // Only recorded here: onDraw ignores it and always fits every entry into the width. The
        // library instead limits how far the chart can zoom out to this x range.
        visibleXRangeMaximum = range;
    }

    /** Moves the view to x. */
    public void I(float x) {
        viewX = x;
    }

    /** The data set changed: the view is drawn again. */
    public void n() {
        invalidate();
    }

    /**
     * The x range of all entries spans the width; y runs from 0, or the lowest value if lower, at
     * the bottom to the highest value at the top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null || getData().k() == 0) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = -Float.MAX_VALUE;
        for (c_2 dataSet : getData().dataSets) {
            for (f_2 entry : dataSet.entries) {
                minX = Math.min(minX, entry.x);
                maxX = Math.max(maxX, entry.x);
                minY = Math.min(minY, entry.y);
                maxY = Math.max(maxY, entry.y);
            }
        }
        float scaleX = getWidth() / Math.max(maxX - minX, 1e-6f);
        float scaleY = getHeight() / Math.max(maxY - minY, 1e-6f);
        float density = getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        for (LimitLine line : xAxis.limitLines) {
            float x = (line.limit - minX) * scaleX;
            paint.setColor(line.lineColor);
            paint.setStrokeWidth(line.lineWidth * density);
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (c_2 dataSet : getData().dataSets) {
            Path path = new Path();
            for (f_2 entry : dataSet.entries) {
                float x = (entry.x - minX) * scaleX;
                float y = getHeight() - (entry.y - minY) * scaleY;
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(((LineDataSet) dataSet).color);
            paint.setStrokeWidth(((LineDataSet) dataSet).lineWidth * density);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts on the finger's lift only and consumes every other event. This stub therefore has
        // none of the library chart's dragging, pinch or double-tap zoom.
        if (event.getActionMasked() != MotionEvent.ACTION_UP || listener == null) {
            return true;
        }
        c_2 dataSet = getData() == null ? null : getData().h(0);
        if (dataSet == null || dataSet.entries.isEmpty()) {
            listener.a();
            return true;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (f_2 entry : dataSet.entries) {
            min = Math.min(min, entry.f());
            max = Math.max(max, entry.f());
        }
        // The touch x is spread linearly over data set 0's x range across the whole width, with no
        // axis offsets. With entries at x 0 to 360, a tap at width × 12/360 maps to 12. The
        // library instead maps the touch through the chart's content area and viewport and looks
        // for the nearest entry in all data sets.
        float x = min + (max - min) * event.getX() / Math.max(1, getWidth());
        f_2 nearest = dataSet.entries.get(0);
        for (f_2 entry : dataSet.entries) {
            if (Math.abs(entry.f() - x) < Math.abs(nearest.f() - x)) {
                nearest = entry;
            }
        }
        listener.b(nearest, new b_2(nearest.f(), 0));
        return true;
    }
}
