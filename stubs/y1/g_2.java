// Stand-in for the chart library (not served here): line data, the data sets of a line chart in
// the order they were added.
package y1;

import java.util.ArrayList;
import java.util.List;

import c2.c_2;

public class g_2 {

    public final List<c_2> dataSets = new ArrayList<>();
    public int valueTextColor;

    /** Sets the value text colour. */
    public void w(int color) {
        valueTextColor = color;
    }

    /** The data set at index, or null. */
    public c_2 h(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /** Adds a data set. */
    public void a(c_2 dataSet) {
        dataSets.add(dataSet);
    }

    /** Adds the entry to the data set at index, if there is one. */
    public void b(f_2 entry, int index) {
        c_2 dataSet = h(index);
        if (dataSet != null) {
            dataSet.entries.add(entry);
        }
    }

    /** Data changed: nothing is cached, so there is nothing to recompute. */
    public void v() {
    }

    /** The number of entries over all data sets. */
    public int k() {
        int count = 0;
        for (c_2 dataSet : dataSets) {
            count += dataSet.V();
        }
        return count;
    }
}
