/*
 * Checks the charts page. The monthly chart holds two data sets of 360 entries and the total chart
 * holds three, and both have 31 X-axis limit lines. A tap on either chart writes the chosen
 * month's figures to its text view. The monthly chart's data is checked again after the activity
 * is recreated.
 */
package welveto.mortgage.calculator;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

import batalsoft.mortgage.calculator.R;
import y1.g_2;

public class ChartsFragmentTest extends AppTest {

    @Test
    public void theChartsHoldThePlanAndATapShowsThatMonthsFiguresAlsoAfterRecreation() {
        ChartsFragment charts = page(2, ChartsFragment.class);
        LineChart monthly = activity.findViewById(R.id.graficoMensual);
        LineChart total = activity.findViewById(R.id.graficoTotal);
        g_2 monthlyData = monthly.getData();
        assertEquals(2, monthlyData.dataSets.size());
        assertEquals(360, monthlyData.h(0).V());
        assertEquals(360, monthlyData.h(1).V());
        assertEquals(1f, monthlyData.h(1).entries.get(0).f(), 0);
        g_2 totalData = total.getData();
        assertEquals(3, totalData.dataSets.size());
        assertEquals(361, totalData.h(2).V());
        assertEquals(31, monthly.getXAxis().limitLines.size());
        assertEquals(31, total.getXAxis().limitLines.size());
        assertEquals(12f, monthly.getXAxis().limitLines.get(2).limit, 0);

        tap(monthly, 0);
        assertEquals("Month: 1,  Interest: 250.00€,  Principal paid: 304.43€", charts.selectedMonthlyText.getText().toString());
        // A tap at 12/360 of the width selects month 12. Twelve payments of 554.43 make 6653.16,
        // of which 3686.83 is principal, leaving 146313.17; the other 2966.33 is interest.
        tap(total, total.getWidth() * 12 / 360f);
        assertEquals("Month: 12,  Principal paid: 3,686.83€,  Remaining capital: 146,313.17€,  Total interest: 2,966.33€",
                charts.selectedTotalText.getText().toString());

        // Turning the phone recreates the activity; the restored page is built from the saved plan.
        controller.recreate();
        LineChart rebuilt = controller.get().findViewById(R.id.graficoMensual);
        assertEquals(360, rebuilt.getData().h(0).V());
    }

    private static void tap(LineChart chart, float x) {
        touch(chart, MotionEvent.ACTION_DOWN, x);
        touch(chart, MotionEvent.ACTION_UP, x);
    }
}
