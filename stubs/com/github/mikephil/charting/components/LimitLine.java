// Stand-in for the chart library's LimitLine (not served here): a labelled line at an x.
package com.github.mikephil.charting.components;

public class LimitLine {

    public enum LimitLabelPosition { RIGHT_BOTTOM }

    public final float limit;
    public final String label;
    public int lineColor;
    public float lineWidth;
    public int textColor;
    public float textSize;
    public LimitLabelPosition labelPosition;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /** Sets the line colour. */
    public void r(int color) {
        lineColor = color;
    }

    /** Sets the line width. */
    public void s(float width) {
        lineWidth = width;
    }

    /** Sets the text colour. */
    public void h(int color) {
        textColor = color;
    }

    /** Sets the text size. */
    public void i(float size) {
        textSize = size;
    }

    /** Sets the label position. */
    public void q(LimitLabelPosition position) {
        labelPosition = position;
    }
}
