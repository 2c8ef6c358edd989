// Stand-in for the chart library's PieData (not served here): the pie's one data set.
package com.github.mikephil.charting.data;

public class PieData {

    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
