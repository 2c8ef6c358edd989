// Stand-in for the chart library (not served here): what both axes keep, limit lines included.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase {

    public final List<LimitLine> limitLines = new ArrayList<>();
    public int textColor;
    public boolean drawGridLines = true;
    public boolean enabled = true;

    /** Sets the text colour. */
    public void h(int color) {
        textColor = color;
    }

    /** Draws grid lines or not. */
    public void E(boolean draw) {
        drawGridLines = draw;
    }

    /** Enables the axis or not. */
    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    /** Adds a limit line. */
    public void j(LimitLine line) {
        limitLines.add(line);
    }
}
