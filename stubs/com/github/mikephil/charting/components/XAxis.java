// Stand-in for the chart library's XAxis (not served here).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public boolean avoidFirstLastClipping;

    /** Avoids clipping the first and last labels or not. */
    public void I(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }
}
