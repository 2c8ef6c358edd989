// Stand-in for the chart library (not served here): the listener told of a tap on a chart.
package e2;

import a2.b_2;
import y1.f_2;

public interface a_2 {

    /** Nothing was selected. */
    void a();

    /** The entry was selected, at the highlight. */
    void b(f_2 entry, b_2 highlight);
}
