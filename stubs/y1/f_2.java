// Stand-in for the chart library (not served here): an entry, the point (x, y).
package y1;

public class f_2 {

    public final float x;
    public final float y;

    public f_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The entry's x. */
    public float f() {
        return x;
    }
}
