// Stand-in for the chart library's LineChart (not served here). It keeps its data, legend and axes;
// a tap selects the entry of data set 0 whose x is nearest to the x under the finger, the view's
// width spanning the data's x range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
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
