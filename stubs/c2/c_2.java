// Stand-in for the chart library (not served here): a line data set, its entries and its label.
package c2;

import java.util.ArrayList;
import java.util.List;

import y1.f_2;

public abstract class c_2 {

    public final List<f_2> entries = new ArrayList<>();
    public String label;

    protected c_2(List<f_2> entries, String label) {
        if (entries != null) {
            // Copies the entries, whereas the library's DataSet keeps the list it is given.
            this.entries.addAll(entries);
        }
        this.label = label;
    }

    /** Sets the label. */
    public void k0(String label) {
        this.label = label;
    }

    /** The number of entries. */
    public int V() {
        return entries.size();
    }
}
