// Stand-in for the chart library's PieChart (not served here): it keeps its data and settings and
// draws one slice an entry, in a circle centred in the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {

    public boolean rotationEnabled = true;
    public float holeRadius;
    public int transparentCircleAlpha;
    public float centerTextSize;
    public boolean drawEntryLabels;
    public boolean drawCenterText;
    public boolean usePercentValues;
    public float entryLabelTextSize;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHoleRadius(float radius) {
        holeRadius = radius;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setDrawEntryLabels(boolean draw) {
        drawEntryLabels = draw;
    }

    public void setDrawCenterText(boolean draw) {
        drawCenterText = draw;
    }

    public void setUsePercentValues(boolean use) {
        usePercentValues = use;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** Each slice's angle is in proportion to its value, in the data set's colours in entry order. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null) {
            return;
        }
        // The hole, transparent circle, centre text, entry labels and percent values set above are
        // never drawn, and rotation never happens. The library's PieChart draws and applies these
        // settings.
        PieDataSet dataSet = getData().dataSet;
        float total = 0;
        for (PieEntry entry : dataSet.entries) {
            total += entry.value;
        }
        if (total <= 0 || dataSet.colors.isEmpty()) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        RectF circle = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float start = -90;
        for (int i = 0; i < dataSet.entries.size(); i++) {
            float sweep = 360 * dataSet.entries.get(i).value / total;
            paint.setColor(dataSet.colors.get(i % dataSet.colors.size()));
            canvas.drawArc(circle, start, sweep, true, paint);
            start += sweep;
        }
    }
}
