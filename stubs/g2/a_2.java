// Stand-in for the chart library (not served here): its colour template.
package g2;

import android.graphics.Color;

public final class a_2 {

    private a_2() {
    }

    /** The default blue. */
    public static int a() {
        return Color.rgb(51, 153, 255);
    }
}
