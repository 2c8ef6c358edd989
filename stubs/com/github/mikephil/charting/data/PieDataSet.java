// Stand-in for the chart library's PieDataSet (not served here): entries, label and colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    public final List<PieEntry> entries;
    public final String label;
    public final List<Integer> colors = new ArrayList<>();
    public boolean drawValues = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    /** Sets the colours, in the order of the entries. */
    public void s0(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    /** Draws values or not. */
    public void t0(boolean draw) {
        drawValues = draw;
    }
}
