// Stand-in for the chart library's Legend (not served here): it keeps its form and text colour.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm { LINE }

    public LegendForm form;
    public int textColor;

    /** Sets the form. */
    public void H(LegendForm form) {
        this.form = form;
    }

    /** Sets the text colour. */
    public void h(int color) {
        textColor = color;
    }
}
