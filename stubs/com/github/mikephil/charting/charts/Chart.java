// Stand-in for the chart library (not served here): the view that both charts are, keeping their
// data and description. Each chart draws its data plainly in onDraw: no axis labels, legend,
// values, animation or zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class Chart<D> extends View {

    private D data;
    public String description;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(D data) {
        // Only stores the data, whereas the library's setData also prepares the chart and notifies
        // it that the data changed.
        this.data = data;
    }

    public D getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
