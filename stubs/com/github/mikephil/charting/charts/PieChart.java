// Stand-in for the chart library's PieChart (not served here): it keeps its data and settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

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
}
