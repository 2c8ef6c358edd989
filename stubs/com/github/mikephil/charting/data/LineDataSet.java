// Stand-in for the chart library's LineDataSet (not served here): entries, label and settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

import c2.c_2;
import y1.f_2;

public class LineDataSet extends c_2 {

    public YAxis.AxisDependency axisDependency;
    public int color;
    public int circleColor;
    public float lineWidth;
    public float circleRadius;
    public int highlightColor;
    public int valueTextColor;
    public float valueTextSize;
    public boolean drawValues = true;
    public boolean drawCircles = true;

    public LineDataSet(List<f_2> entries, String label) {
        super(entries, label);
    }

    /** Sets the axis dependency. */
    public void q0(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    /** Sets the colour. */
    public void r0(int color) {
        this.color = color;
    }

    /** Sets the circle colour. */
    public void F0(int color) {
        circleColor = color;
    }

    /** Sets the line width. */
    public void D0(float width) {
        lineWidth = width;
    }

    /** Sets the circle radius. */
    public void G0(float radius) {
        circleRadius = radius;
    }

    /** Sets the highlight colour. */
    public void C0(int color) {
        highlightColor = color;
    }

    /** Sets the value text colour. */
    public void Q(int color) {
        valueTextColor = color;
    }

    /** Sets the value text size. */
    public void u0(float size) {
        valueTextSize = size;
    }

    /** Draws values or not. */
    public void t0(boolean draw) {
        drawValues = draw;
    }

    /** Draws circles or not. */
    public void H0(boolean draw) {
        drawCircles = draw;
    }
}
