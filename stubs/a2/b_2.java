// Stand-in for the chart library (not served here): a highlight, the selected x in a data set.
package a2;

public class b_2 {

    public final float x;
    public final int dataSetIndex;

    public b_2(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }
}
